package bank;

/** A category of the messages of a bank, as the bank server lists it. */
public class Category {
    public int id;
    public String title;
}
