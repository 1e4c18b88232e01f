/*
 * Three-state toggle whose values are On, Off and Auto, in that ordinal order.
 */
package unnamed;

public enum ToggleState3 {
        On,


        /**
         * Turn off
         */
        Off,

        /**
         * Auto
         */
        Auto
}
