/*
 * Checked exception for the task package, carrying no fields or constructors.
 */
package com.lorlebex.sdk.task;

class ScanException extends Exception {
}
