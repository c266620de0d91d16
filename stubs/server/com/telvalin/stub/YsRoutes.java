package com.telvalin.stub;

/**
 * Part of the back-end stand-in (see StubServer): the paths of this area.
 */
class YsRoutes {

    static void register(StubServer server) {
    }
}
