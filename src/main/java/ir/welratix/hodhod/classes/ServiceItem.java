package ir.welratix.hodhod.classes;

/** A row of the services lists: the service's id and its latest title. */
public class ServiceItem {
    public int serviceId;
    public String title;
}
