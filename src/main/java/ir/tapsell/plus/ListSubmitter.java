/*
 * Builder-style controller whose updateList calls copyOnWrite and then adds all given items to its
 * ItemListMessage instance.
 */
package ir.tapsell.plus;

import java.util.ArrayList;

public final class ListSubmitter extends ControllerBase {

    public final void updateList(ArrayList handlers) {
        copyOnWrite();
        ((ItemListMessage) instance).addAllItems(handlers);
    }
    public ListSubmitter(ProtoMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
