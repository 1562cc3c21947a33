// Stand-in for Gprinter LabelCommand (com.gprinter.command), not served by any registry here: only the members this app calls.
package com.gprinter.command;

/** Only the cash-drawer pin choice is used (by EscCommand.addGeneratePlus). */
public class LabelCommand {

    /** Drawer kick-out connector pin: F2 is pin 2, F5 is pin 5. */
    public enum FOOT {
        F2(0), F5(1);

        private final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}
