package model;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * A message of a message bank: its text and like count from the server, liked when this device
 * liked it. The row listeners are made once and kept on the message.
 */
public class BankItem {
    public int id;
    public String text;
    public int likes;
    public boolean liked;
    public View.OnClickListener shareListener;
    public View.OnClickListener likeListener;
    public View.OnClickListener copyListener;

    /** Tells every open bank list that this message was liked, so each raises its count. */
    public void saveLike(Context context) {
        send(context, EventType.LIKE);
    }

    /** Tells every open bank list that the like was taken back. */
    public void removeLike(Context context) {
        send(context, EventType.UNLIKE);
    }

    private void send(Context context, EventType event) {
        Intent intent = new Intent("bank_data_event");
        intent.putExtra("event", event.ordinal());
        intent.putExtra("id", id);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** The "event" extra of a "bank_data_event" broadcast, as its ordinal. */
    public enum EventType {
        LIKE, UNLIKE
    }
}
