// Backend stand-in (stubs/server).
package stubs.server;

final class FinanceApi {
    private FinanceApi() { }

    static void register(StubServer s) { }
    static boolean fulfil(Db db, String id) { return false; }}
