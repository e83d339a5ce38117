package com.android.mltcode.paycertificationapi;

public final class ReservedEpsilon {

}
