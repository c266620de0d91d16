package com.telvalin.stub;

/**
 * Part of the back-end stand-in (see StubServer): the paths of this area.
 */
class YgRoutes {

    static void register(StubServer server) {
    }
}
