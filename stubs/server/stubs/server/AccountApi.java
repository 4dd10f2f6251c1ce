// Backend stand-in (stubs/server).
package stubs.server;

final class AccountApi {
    private AccountApi() { }

    static void register(StubServer s) { }
}
