// Backend stand-in (stubs/server).
package stubs.server;

final class ShopApi {
    private ShopApi() { }

    static void register(StubServer s) { }
}
