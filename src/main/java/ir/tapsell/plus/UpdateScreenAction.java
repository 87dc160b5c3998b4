package ir.tapsell.plus;

/** Action taken on the update screen, sent with the update analytics event. */
public enum UpdateScreenAction {
    ACTION_UPDATE("update"),
    ACTION_BACK("back"),
    ACTION_HOME("home"),
    ACTION_LATER("later");

    private final String value;

    UpdateScreenAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
