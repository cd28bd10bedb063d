package controller;

/**
 * Nothing else in the tree uses this class: only the default case of app.dispatch.TaskRunnable
 * reads it. It keeps whether its screen is up to date; a Callback posts the update for its
 * controller.
 */
public final class ScreenController {
    public boolean updated;

    /**
     * This is a plain field write with no locking; a null controller throws NullPointerException.
     */
    public static void update(ScreenController controller, boolean updated) {
        controller.updated = updated;
    }

    public static final class Callback {
        /**
         * The controller is fixed at construction and is the one whose flag the posted update
         * sets.
         */
        public final ScreenController this$0;

        public Callback(ScreenController controller) {
            this.this$0 = controller;
        }
    }
}
