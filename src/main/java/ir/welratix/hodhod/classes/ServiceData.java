package ir.welratix.hodhod.classes;

import java.util.ArrayList;
import java.util.List;

/** One service of the services centre, as Act_ServiceInfo shows it; a price of 0 is free. */
public class ServiceData {
    public String name;
    public int price;
    public String description;
    public boolean isJoined;
    public List<String> screenshots = new ArrayList<>();
}
