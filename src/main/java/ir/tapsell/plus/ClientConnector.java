/*
 * Builds a settings message and opens a service connection with it. connect puts the app's package
 * name and status 2 into a SimSettingsMessage, nests a ClientDetails holding the given address and
 * status 2, and builds both. It then wraps the message in a ClientConnection and asks its client
 * to check availability and connect, guarded by the connection's lock.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientConnector {
	public final Context context;
	public final Looper looper;

	public ClientConnector(Context context, Looper looper) {
		this.context = context;
		this.looper = looper;
	}

	public final void connect(String address) {
		GeneratedMessageLiteBuilder builder = SimSettingsMessage.newBuilder();

		Context context = this.context;
		String packageName = context.getPackageName();
		// copyOnWrite is called before every write to builder.instance, so the setter changes an
		// instance owned by this builder.
		builder.copyOnWrite();
		((SimSettingsMessage) builder.instance).setName(packageName);

		builder.copyOnWrite();
		((SimSettingsMessage) builder.instance).setStatus(2);

		GeneratedMessageLiteBuilder detailsBuilder = ClientDetails.newBuilder();

		detailsBuilder.copyOnWrite();
		((ClientDetails) detailsBuilder.instance).setAddress(address);

		detailsBuilder.copyOnWrite();
		((ClientDetails) detailsBuilder.instance).setStatus(2);

		// The details are built before they are attached, so the outer message holds a finished
		// ClientDetails.
		builder.copyOnWrite();
		((SimSettingsMessage) builder.instance).setSettings((ClientDetails) detailsBuilder.build());

		SimSettingsMessage message = (SimSettingsMessage) builder.build();

		// Each call to connect creates a fresh ClientConnection, so calling connect twice starts
		// two separate connections.
		ClientConnection connection = new ClientConnection(context, this.looper, message);
		// Connects only once per connection object
		synchronized (connection.lock) {
			if (!connection.connectRequested) {
				connection.connectRequested = true;
				((ServiceClient) connection.client).checkAvailabilityAndConnect();
			}
		}
	}
}
