/*
 * Message builder that sets one option on the message it builds.
 */
package ir.tapsell.plus;

public final class ForwardingPresenter extends GeneratedMessageLiteBuilder {
    public final void forward(OptionValue optionValue) {
        // copyOnWrite runs first so the builder has its own instance before setOption changes it.
        copyOnWrite();
        ((MessageConfig) this.instance).setOption(optionValue);
    }

    public ForwardingPresenter(GeneratedMessage2 message) {
        super(message);
    }
}
