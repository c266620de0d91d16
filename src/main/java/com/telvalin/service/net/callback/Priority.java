/*
 * Selects the RequestScheduler pool: LOW uses the three-slot pool, DEFAULT the five-slot one.
 */
package com.telvalin.service.net.callback;

public enum Priority {
    LOW,
    DEFAULT
}
