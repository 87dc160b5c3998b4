/*
 * Adapts one player-state notification to media3's ListenerSet.Event so a ListenerSet can deliver
 * it to each registered listener. Each instance pairs a SimpleBasePlayer.State with an event code.
 * invoke uses the code to pick which static SimpleBasePlayer method receives that state and the
 * listener.
 */
package ir.tapsell.plus;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    /**
     * Set by the creator; selects the dispatch branch in invoke.
     */
    public final int eventType;
    /**
     * The same State reference is passed to every listener this event is invoked for.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int eventType) {
        this.eventType = eventType;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;
        SimpleBasePlayer.State state = this.state;
        Player.Listener listener = (Player.Listener) obj;
        // Codes 0 to 23 each select one method, and any other value, including negative codes,
        // falls to the default and calls p. The pairing of code to method is fixed here, so code
        // that builds these events must use the same numbering.
        switch (i) {
            case 0:
                SimpleBasePlayer.O(state, listener);
                break;
            case 1:
                SimpleBasePlayer.J(state, listener);
                break;
            case 2:
                SimpleBasePlayer.E(state, listener);
                break;
            case 3:
                SimpleBasePlayer.i(state, listener);
                break;
            case 4:
                SimpleBasePlayer.b(state, listener);
                break;
            case 5:
                SimpleBasePlayer.U(state, listener);
                break;
            case 6:
                SimpleBasePlayer.d0(state, listener);
                break;
            case 7:
                SimpleBasePlayer.P(state, listener);
                break;
            case 8:
                SimpleBasePlayer.w(state, listener);
                break;
            case 9:
                SimpleBasePlayer.V(state, listener);
                break;
            case 10:
                SimpleBasePlayer.h(state, listener);
                break;
            case 11:
                SimpleBasePlayer.W(state, listener);
                break;
            case 12:
                SimpleBasePlayer.R(state, listener);
                break;
            case 13:
                SimpleBasePlayer.e0(state, listener);
                break;
            case 14:
                SimpleBasePlayer.r(state, listener);
                break;
            case 15:
                SimpleBasePlayer.y(state, listener);
                break;
            case 16:
                SimpleBasePlayer.j0(state, listener);
                break;
            case 17:
                SimpleBasePlayer.T(state, listener);
                break;
            case 18:
                SimpleBasePlayer.B(state, listener);
                break;
            case 19:
                SimpleBasePlayer.c0(state, listener);
                break;
            case 20:
                SimpleBasePlayer.f0(state, listener);
                break;
            case 21:
                SimpleBasePlayer.Q(state, listener);
                break;
            case 22:
                SimpleBasePlayer.g(state, listener);
                break;
            case 23:
                SimpleBasePlayer.j(state, listener);
                break;
            default:
                SimpleBasePlayer.p(state, listener);
                break;
        }
    }
}
