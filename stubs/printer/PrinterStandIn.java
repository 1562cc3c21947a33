// Stand-in for the shop's Wi-Fi receipt printer (a device, not here): a TCP listener on 127.0.0.1
// that keeps every byte sent to it, where a network ESC/POS printer on port 9100 would print them.
package printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

public final class PrinterStandIn implements Closeable {

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile Socket client;

    private PrinterStandIn(ServerSocket server) {
        this.server = server;
        Thread accept = new Thread(this::accept, "printer-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Listens on a free port of 127.0.0.1 (0) or the given one. */
    public static PrinterStandIn start(int port) throws IOException {
        return new PrinterStandIn(new ServerSocket(port, 4, InetAddress.getByName("127.0.0.1")));
    }

    /** "127.0.0.1:port", the form of the app's printer setting. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** What has been printed so far, read as the printer does (GB18030 text). */
    public String printed() {
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName("GB18030"));
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
                this.client = client;
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) >= 0; ) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (IOException e) {
                // the connection ended (the app closed its port) or the listener was closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        if (client != null) {
            client.close();
        }
    }
}
