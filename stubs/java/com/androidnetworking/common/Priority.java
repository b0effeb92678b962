// Replacement for Fast Android Networking, written from the app's calls: the request priority (only HIGH is used).
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
