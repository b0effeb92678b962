package it.sephiroth.android.library.uigestures;

/**
 * Minimal {@code R} class for this library module.
 */
public final class R {

    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int gestures_config_minScalingSpan = 2131099841;
        public static int gestures_screen_edge_limit = 2131099842;
    }
}
