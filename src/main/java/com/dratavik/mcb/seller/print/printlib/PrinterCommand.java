/*
 * Enumerates three printer command sets: ESC, TSC and CPCL.
 */
package com.dratavik.mcb.seller.print.printlib;

public enum PrinterCommand {
	ESC, TSC, CPCL
}
