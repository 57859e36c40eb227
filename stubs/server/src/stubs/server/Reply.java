// Stand-in plumbing shared by the stand-in servers (REST backend, sign-in server, file hosts): one HTTP answer.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

    static Reply empty() { return new Reply(204, null, new byte[0]); }

    Reply withStatus(int status) { this.status = status; return this; }

    Reply header(String name, String value) { headers.put(name, value); return this; }

    /** Thrown to answer at once with an error reply. */
    static final class Fail extends RuntimeException {
        final Reply reply;
        Fail(Reply reply) { super(null, null, false, false); this.reply = reply; }
    }
}
