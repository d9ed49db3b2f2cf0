package com.lanrara.sdk;

public final class R {
    private R() {
    }
}
