package com.elnofen;

import java.util.Random;

class StartupImageIndex {
    private static final Random RANDOM = new Random();

    /** One of the seven splash images, 1 to 7. */
    static int pick() {
        // nextInt(7) gives 0 to 6, so adding 1 gives 1 to 7.
        return RANDOM.nextInt(7) + 1;
    }
}
