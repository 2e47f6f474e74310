/*
 * Per-line callback over a byte buffer, bounded by start and next_start offsets.
 */
package com.mivanor.zlcore;

interface ScanFileProcessor {
    Boolean processLine(byte buf[], int start, int next_start);
}
