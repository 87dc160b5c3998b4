/*
 * Wraps the platform's default SSLSocketFactory so that every socket made by any of the five
 * createSocket overloads passes through configureSocket before it is returned; cipher suite
 * queries go straight to the default factory. The ConnectionConfig given at construction is shared
 * state: it supplies the receive buffer size and collects each created socket in its sockets list.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class BufferedSslSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    public final ConnectionConfig config;

    public BufferedSslSocketFactory(ConnectionConfig config) {
        this.config = config;
    }

    /**
     * A size of zero or less leaves the platform buffer size untouched; the socket is added to
     * config.sockets either way, so whoever holds that config can reach every socket this factory
     * opened.
     */
    public final void configureSocket(Socket socket) throws SocketException {
        if (this.config.receiveBufferSize > 0) {
            socket.setReceiveBufferSize(this.config.receiveBufferSize);
        }
        this.config.sockets.add(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        configureSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        configureSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        configureSocket(socket);
        return socket;
    }

    /**
     * Layers TLS over the already connected socket s; the socket the delegate returns, not s
     * itself, is the one configured and recorded.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        configureSocket(socket);
        return socket;
    }
}
