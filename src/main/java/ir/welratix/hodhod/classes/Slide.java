package ir.welratix.hodhod.classes;

/** A slide of the services centre's header; a tap opens the sticker pack with id sticker. */
public class Slide {
    public int sticker;
}
