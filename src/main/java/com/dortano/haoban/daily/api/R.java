package com.dortano.haoban.daily.api;

public final class R {

    private R() {
    }

}
