// Backend stand-in (stubs/server).
package stubs.server;

final class CustomApi {
    private CustomApi() { }

    static void register(StubServer s) { }
}
