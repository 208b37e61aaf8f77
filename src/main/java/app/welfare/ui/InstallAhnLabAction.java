package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import common.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * "Yes" of the daily AhnLab install suggestion: opens the store page of V3 Mobile Plus.
 */
public final class InstallAhnLabAction extends Lambda implements Function0 {
    public static final InstallAhnLabAction instance = new InstallAhnLabAction();

    public InstallAhnLabAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppUtils.openMarket(HppApplication.AppAccessors.getTopActivityContext(), "com.ahnlab.v3mobileplus", null);
        return Unit.INSTANCE;
    }
}
