/*
 * Passes one server to nine route groups in turn, and each group adds its own handlers to that
 * server.
 */
package stubserver;

/** Registers every route group of the server stand-in. */
class Routes {
    static void register(StubServer server) {
        HomeRoutes.register(server);
        AccountRoutes.register(server);
        CatalogueRoutes.register(server);
        OrderRoutes.register(server);
        ProfileRoutes.register(server);
        ServiceRoutes.register(server);
        ProviderRoutes.register(server);
        ShopRoutes.register(server);
        CustomerRoutes.register(server);
    }
}
