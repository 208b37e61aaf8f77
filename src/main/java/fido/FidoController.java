/*
 * Drives FIDO registration, authentication and deregistration through the library and a server
 * endpoint, and reports each outcome through one stored callback. Each public operation passes
 * through startOperation. That method refuses overlapping calls, builds the library user name,
 * records the operation type, authenticator and callback, then runs a step. The step asks the
 * library for a request message and posts it with sendToServer. Handler objects receive the answer
 * and either launch a fingerprint, passcode or pattern verifier or end the operation through
 * finishOperation. initialize must run first so the library, utility and HTTP service exist.
 */
package fido;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.BiometricMgr;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.auth.PasscodeMgr;
import com.crosscert.fidota.auth.PatternMgr;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.Constants.OperationType;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.google.gson.Gson;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoInterface;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import config.ApiUrls;

import config.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;

import api.RetrofitService;
import network.RetrofitServiceFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import util.Logger;
import prefs.PrefsHelper;

/**
 * CrossCert FIDO 라이브러리를 사용하는 FidoInterface 구현입니다.
 */
public final class FidoController extends FidoInterface implements CoroutineScope {

    /**
     * Set by initialize. While it is null, request generation yields null and the step's handler
     * receives null.
     */
    public Fido fido;

    /**
     * Created anew by each initialize call. Used to set the user verification type and to query
     * available verification types and enrolled fingerprints.
     */
    public FidoUtil fidoUtil;

    /**
     * Replaced by each launchBiometricAuth call; onPause and onResume reach the current
     * fingerprint prompt through it.
     */
    public BiometricMgr biometricMgr;

    /**
     * Replaced by each launchPasscodeAuth call; onResume resumes it for PIN operations.
     */
    public PasscodeMgr passcodeMgr;

    /**
     * Replaced by each launchPatternAuth call; onResume resumes it for PATTERN operations.
     */
    public PatternMgr patternMgr;

    /**
     * Created in initialize from the shared Retrofit instance. sendToServer uses it without a null
     * check, so initialize must run before any server call.
     */
    public RetrofitService service;

    /**
     * Combined into the coroutine context returned by getCoroutineContext().
     */
    public final CompletableJob job = JobKt.Job(null);

    /**
     * Set by startOperation and invoked by finishOperation. A later operation can replace it only
     * after the state is back to READY.
     */
    public Function1<? super FidoResponse, Unit> callback;

    /**
     * True only when the library reported NO_ERROR during initialize.
     */
    public boolean fidoAvailable;

    public FidoController(Context context) {
        super(context);
    }

    public final String TAG = FidoController.class.getSimpleName();

    /**
     * Stays FINGER_PRINT until the first startOperation. isAuthenticatorAvailable, onPause and
     * onResume read the value left by the latest operation.
     */
    public FidoAuthenticator authenticator = FidoAuthenticator.FINGER_PRINT;

    /**
     * Library user name built in startOperation. It is used for every request message and passed
     * to the fingerprint verifier.
     */
    public String userName;

    public OperationType operationType;

    /**
     * READY accepts a new operation; PROGRESS makes startOperation answer IN_PROGRESS. Only
     * finishOperation sets it back to READY.
     */
    public FidoState state = FidoState.READY;

    /**
     * Sets the state to READY before the callback runs, so the callback may start the next
     * operation. With no callback stored, the response is dropped.
     */
    public final void finishOperation(FidoResultCode result, String contents) {
        state = FidoState.READY;
        Function1<? super FidoResponse, Unit> listener = callback;
        if (listener != null) {
            listener.invoke(new FidoResponse(result, contents));
        }
    }

    /**
     * Intersects the license-approved authenticator types for the agency id with the verification
     * types the device offers. Example: license [1, 2] and device [2] share 2, so the result is
     * true. If both lists exist but share nothing, the result is true only when the current
     * authenticator is PIN. A missing or empty list on either side gives false, even for PIN.
     */
    public static final boolean isAuthenticatorAvailable(FidoController controller, String comAgencyId) {
        Fido fido = controller.fido;
        List<Integer> compareLicenseWithResponse = fido != null ? fido.getListByCompareLicenseWithResponse(comAgencyId) : null;
        FidoUtil fidoUtil = controller.fidoUtil;
        List<Short> availableVerification = fidoUtil != null ? fidoUtil.getAvailableVerification() : null;
        boolean result;

        if (compareLicenseWithResponse != null && !compareLicenseWithResponse.isEmpty() && availableVerification != null && !availableVerification.isEmpty()) {
            List commonTypes = new ArrayList();
            // Integer and short values are compared numerically, so a type present in both lists
            // is added once per matching pair.
            for (int comAuthType : compareLicenseWithResponse) {
                for (short availableAuthType : availableVerification) {
                    if (comAuthType == availableAuthType) {
                        commonTypes.add(Integer.valueOf(comAuthType));
                    }
                }
            }
            result = commonTypes.size() > 0 || controller.authenticator == FidoAuthenticator.PIN;
        } else {
            result = false;
        }
        // A false result also ends the operation with UNSUPPORTED, notifying the stored callback
        // and resetting the state.
        if (!result) {
            controller.finishOperation(FidoResultCode.UNSUPPORTED, "");
        }
        return result;
    }

    /**
     * FIDO 인증 기능을 실행합니다.
     * @param parameter FIDO 요청 파라미터
     * @param callBack 결과 콜백
     * @see FidoResponse
     */
    @Override
    public void authenticate(final FidoParameter parameter, Function1<? super FidoResponse, Unit> callBack) {
        // Deferred step run by startOperation after the user name, type and callback are set;
        // sendRequestMessage relies on those fields.
        final class AuthenticateStep extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                sendRequestMessage(FidoController.this, new AuthResultHandler(FidoController.this, parameter));
                return Unit.INSTANCE;
            }

            public AuthenticateStep() {
                super(0);
            }
        }
        startOperation(parameter, OperationType.REQ_AUTHENTICATION, callBack, new AuthenticateStep());
    }

    public final void startOperation(FidoParameter parameter, OperationType operationType, Function1<? super FidoResponse, Unit> callback, Function0<Unit> start) {
        FidoAuthenticator authenticator;
        // A call made while another runs gets IN_PROGRESS through its own callback. The running
        // operation's stored callback and fields are left untouched.
        if (state != FidoState.READY) {
            callback.invoke(new FidoResponse(FidoResultCode.IN_PROGRESS, null));
        } else {
            state = FidoState.PROGRESS;
            String userId = parameter.getUserId();
            String serviceName = "SamPl";
            Logger.debug("genUserName() userName: " + userId + ", deviceId: " + PrefsHelper.getString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_device_id_fingerprint", "") + ", serviceName: SamPl");
            // Builds the name from userId, then _deviceId when a device id is stored, then _* and
            // the service name, plus _*KF when the library type is 1. Example: userId u1 and
            // device id d9 give u1_d9_*SamPl; with no stored device id it is u1_*SamPl.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(userId);
            // register and registerWithoutAuthentication store ANDROID_ID under this key before
            // calling here, so their names include it. Other operations use whatever was stored
            // earlier.
            String deviceId = PrefsHelper.getString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_device_id_fingerprint", "");

            if (deviceId.length() != 0) {
                stringBuffer.append("_");
                stringBuffer.append(deviceId);
            }
            stringBuffer.append("_*");
            stringBuffer.append(serviceName);

            if (Constants.getFidoType() == 1) {
                stringBuffer.append("_*KF");
            }
            userName = stringBuffer.toString();
            Constants.setUserName(userName);
            this.operationType = operationType;
            authenticator = parameter.getAuthenticator();
            this.authenticator = authenticator;
            this.callback = callback;
            // User verification flags expected by FidoUtil
            int userVerificationType = 0;
            // Maps the authenticator to the verification flag given to FidoUtil. An authenticator
            // without a case leaves the flag at 0.
            switch(authenticator) {
                case FINGER_PRINT:
                    userVerificationType = FidoUtil.VERIFY_FINGERPRINT;
                    break;
                case PATTERN:
                    userVerificationType = FidoUtil.VERIFY_PATTERN;
                    break;
                case PIN:
                    userVerificationType = FidoUtil.VERIFY_PASSCODE;
                    break;
            }

            FidoUtil fidoUtil = this.fidoUtil;
            if (fidoUtil != null) {
                fidoUtil.setUserVerification(userName, userVerificationType);
            }

            // The step runs synchronously, only after every field above is set.
            start.invoke();
        }
    }

    /**
     * FIDO 등록 기능을 실행합니다.
     * @param parameter FIDO 요청 파라미터
     * @param callBack 결과 콜백
     * @see FidoResponse
     */
    @Override
    public void register(final FidoParameter parameter, Function1<? super FidoResponse, Unit> callBack) {
        SessionStore store = HppApplication.AppAccessors.getConfigValue();
        Context context = this.getContext();
        // ANDROID_ID is stored before startOperation so the user name built there carries this
        // device id. requireNonNull throws on a null id before any state changes.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Objects.requireNonNull(deviceId);
        PrefsHelper.putString(store.getPreferences(), "pref_device_id_fingerprint", deviceId);
        final class RegisterStep extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                sendRequestMessage(FidoController.this, new RegisterResultHandler(FidoController.this,
                        parameter));
                return Unit.INSTANCE;
            }

            public RegisterStep() {
                super(0);
            }
        }
        startOperation(parameter, OperationType.REQ_REGISTRATION, callBack, new RegisterStep());
    }

    /**
     * FIDO 등록 기능을 실행합니다.
     * @param parameter FIDO 요청 파라미터
     * @param callBack 결과 콜백
     * @see FidoResponse
     */
    @Override
    public void registerWithoutAuthentication(final FidoParameter parameter, Function1<? super FidoResponse, Unit> callBack) {
        SessionStore store = HppApplication.AppAccessors.getConfigValue();
        Context context = this.getContext();
        // Same device id storage as register, for the same reason.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Objects.requireNonNull(deviceId);
        PrefsHelper.putString(store.getPreferences(), "pref_device_id_fingerprint", deviceId);
        final class RegisterWithoutAuthStep extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                FidoController fido = FidoController.this;
                // Uses ExecuteDeregistrationBeforeRegistration instead of RegisterResultHandler to
                // take the server answer. The request itself is still a registration message,
                // since the type is REQ_REGISTRATION.
                sendRequestMessage(fido, new ExecuteDeregistrationBeforeRegistration(fido, parameter));
                return Unit.INSTANCE;
            }

            public RegisterWithoutAuthStep() {
                super(0);
            }
        }
        startOperation(parameter, OperationType.REQ_REGISTRATION, callBack, new RegisterWithoutAuthStep());
    }

    /**
     * An operation in progress is not stopped, and the state is left as it is.
     */
    @Override
    public void cancel() {
        // Nothing to cancel.
    }

    /**
     * FIDO 등록 해지 기능을 실행합니다.
     * @param parameter FIDO 요청 파라미터
     * @param callBack 결과 콜백
     * @see FidoResponse
     */
    @Override
    public void deregister(final FidoParameter parameter, Function1<? super FidoResponse, Unit> callBack) {
        final class DeregisterStep extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                FidoController fido = FidoController.this;
                // With REQ_DEREGISTRATION stored, sendRequestMessage builds a deregistration
                // message, and no verifier is launched on this path.
                sendRequestMessage(fido, new DeregisterResultHandler(fido));
                return Unit.INSTANCE;
            }

            public DeregisterStep() {
                super(0);
            }
        }
        startOperation(parameter, OperationType.REQ_DEREGISTRATION, callBack, new DeregisterStep());
    }

    /**
     * FIDO를 초기화합니다. 사용자 인증 수행 전 반드시 호출해야 합니다.
     */
    @Override
    public void initialize() {
        // This client takes effect only when the shared Retrofit instance is built here; an
        // existing instance keeps its own client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The timeout values were lost; 30 seconds each.
        clientBuilder.connectTimeout(30, unit);
        clientBuilder.readTimeout(30, unit);
        OkHttpClient client = clientBuilder.build();
        Retrofit retrofit = RetrofitServiceFactory.retrofit;
        // The Retrofit instance is cached in RetrofitServiceFactory, so later calls share the
        // first configuration.
        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("http://localhost?redirect=");
            retrofitBuilder.client(client);
            // Answers come back on the (current) main thread, where the verifiers show their prompt.
            retrofitBuilder.callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command));
            // Scalars is registered before Gson, so String bodies such as the endpoint's answer
            // are read as plain text rather than parsed as JSON.
            ScalarsConverterFactory scalarsFactory = ScalarsConverterFactory.create();
            retrofitBuilder.addConverterFactory(scalarsFactory);
            Gson gson = RetrofitServiceFactory.gson;
            // The shared Gson must be set beforehand; otherwise initialize throws before the
            // service or library fields are assigned.
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = retrofitBuilder.build();
            RetrofitServiceFactory.retrofit = retrofit;
        }
        service = retrofit.create(RetrofitService.class);
        fido = Fido.getInstance();
        fidoUtil = new FidoUtil(getContext());

        Fido fido = this.fido;
        // A null library instance gives a null result, which counts as unavailable.
        FidoResult fidoResult = fido != null ? fido.initFidoLib(getContext(), "FjwmADokKwE5LTs3FSY8KyYu9Lzv+YH54alp+fyPpYKA5eDu6WwEHQcwHA0MHRoCDX96ZGZ3cGZheHxxcH9mc3ZiemRmcnBhYX1kcXV8YHRyYn0vFXJ1YGBoemd1agAkLiIjLxdzLAdkOys7Ay06bgg/eiQJBgJqEA10fg==", null) : null;
        boolean available = fidoResult != null && fidoResult.getErrCode() == FidoErrorDefine.ErrorCode.NO_ERROR.value();
        fidoAvailable = available;

        String text = "isAvailableCrossCertFido : " + available + " , code : " + (fidoResult != null ? fidoResult.getErrCode() : null);
        Logger.log("i", TAG, text);
        if (fidoAvailable) {
            Logger.log("i", TAG, "confInfo : " + (fido != null ? fido.getConfInfo() : null));
            // startOperation appends _*KF only when this type is 1.
            Constants.setFidoType(0);
        }
    }

    /**
     * 단말에 등록된 지문이 있는지 확인합니다. 단말에 등록된 지문이 있는 경우 true, 없는 경우 false를 반환합니다.
     * @see Boolean
     * @return 지문 등록 여부
     */
    @Override
    public boolean isRegisteredFingerPrintInDevice() {
        FidoUtil fidoUtil = this.fidoUtil;
        // False when initialize has not created the utility.
        return fidoUtil != null ? fidoUtil.isRegisteredFingerprint() : false;
    }

    @Override
    public void release() {
        // Nothing to release.
    }

    /**
     * 진행 중인 지문 인증을 일시 중지합니다.
     */
    @Override
    public void onPause() {
        // Only an operation in progress is paused, and only the fingerprint verifier; passcode and
        // pattern verifiers are not paused here.
        if (state != FidoState.PROGRESS) {
            return;
        }
        switch(authenticator) {
            case FINGER_PRINT:
                BiometricMgr biometricMgr = this.biometricMgr;
                if (biometricMgr != null) {
                    biometricMgr.pauseProc();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * 진행 중인 FIDO 인증을 재개합니다.
     */
    @Override
    public void onResume() {
        // Resumes the verifier that belongs to the current authenticator. A manager still null
        // because no verifier was launched is skipped.
        if (state != FidoState.PROGRESS) {
            return;
        }
        switch(authenticator) {
            case FINGER_PRINT:
                BiometricMgr biometricMgr = this.biometricMgr;
                if (biometricMgr != null) {
                    biometricMgr.resumeProc();
                    return;
                }
                return;
            case PATTERN:
                PatternMgr patternMgr = this.patternMgr;
                if (patternMgr != null) {
                    patternMgr.resumeProc();
                    return;
                }
                return;
            case PIN:
                PasscodeMgr passcodeMgr = this.passcodeMgr;
                if (passcodeMgr != null) {
                    passcodeMgr.resumeProc();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Builds the request message for the stored operation type and sends it to the server.
     * REQ_REGISTRATION and REQ_DEREGISTRATION have their own generators; every other type uses the
     * authentication generator. If the library is missing or returns an error code, callback
     * receives null, which AuthResultHandler and DeregisterResultHandler end as FAIL.
     */
    public static final void sendRequestMessage(FidoController controller, Function1 callback) {
        FidoResult fidoResult;
        if (controller.operationType == OperationType.REQ_REGISTRATION) {
            Logger.debug("genReqMsgForReg() mUserName: " + controller.userName + ", mOperationType: " + controller.operationType);
            Fido fido = controller.fido;
            if (fido != null) {
                fidoResult = fido.generateRequestMessageForRegistration(controller.userName, null, controller.operationType);
            } else {
                fidoResult = null;
            }
        } else if (controller.operationType == OperationType.REQ_DEREGISTRATION) {
            Logger.debug("genReqMsgForDeReg() mUserName: " + controller.userName);
            Fido fido = controller.fido;
            if (fido != null) {
                fidoResult = fido.generateRequestMessageForDeRegistration(controller.userName);
            } else {
                fidoResult = null;
            }
        } else {
            fidoResult = controller.generateAuthRequest();
        }
        // Must match the generator chosen above, since the key selects the entry that generator's
        // result holds in resultSparse.
        FidoResult.FidoResultKey param = controller.operationType == OperationType.REQ_REGISTRATION ? FidoResult.FidoResultKey.REG_REQUEST_MSG : (controller.operationType == OperationType.REQ_DEREGISTRATION ? FidoResult.FidoResultKey.DEREG_REQUEST_MSG : FidoResult.FidoResultKey.AUTH_REQUEST_MSG);

        if (fidoResult != null && fidoResult.getErrCode() == FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
            // An entry that is not a HashMap is sent as null, which sendToServer answers by
            // invoking the callback with null.
            Object requestMap = fidoResult.resultSparse.get(param.value());
            // The server answer reaches the step's callback through a ServerResponseHandler built
            // for this controller.
            controller.sendToServer(requestMap instanceof HashMap ? (HashMap<String, String>) requestMap : null, new ServerResponseHandler(controller, callback));

        } else {
            callback.invoke(null);
        }
    }

    /**
     * Creates a new fingerprint manager for each launch and keeps it on the controller so onPause
     * and onResume reach it. resumeProc then starts it. TYPE falls back to 1 when no operation
     * type is set.
     */
    public static final void launchBiometricAuth(FidoController fido) {
        Context context = fido.getContext();

        Intent intent = new Intent();
        OperationType operationType = fido.operationType;
        intent.putExtra("TYPE", operationType != null ? operationType.value() : 1);
        intent.putExtra("USER_NAME", fido.userName);
        intent.putExtra("CANCEL_TEXT", "취소");
        intent.putExtra("BIOMETRIC_AUTHENTICATOR", 10030);
        intent.putExtra("TITLE", "지문 인증");
        intent.putExtra("DESCRIPTION", "");
        fido.biometricMgr = new BiometricMgr(context, intent, new BiometricResultHandler(fido));
        fido.biometricMgr.resumeProc();
    }

    /**
     * Registration enrolls the passcode and every other type verifies it. Results go to a
     * PasscodeResultHandler bound to this controller.
     */
    public static final void launchPasscodeAuth(FidoController fido, String passcode) {
        Context context = fido.getContext();

        Intent intent = new Intent();

        PasscodeResultHandler passcodeResultHandler = new PasscodeResultHandler(fido);

        fido.passcodeMgr = new PasscodeMgr(context, intent, passcodeResultHandler);

        if (fido.operationType == OperationType.REQ_REGISTRATION) {
            PasscodeMgr passcodeMgr = fido.passcodeMgr;
            if (passcodeMgr != null) {
                passcodeMgr.passcodeRegistration(passcode);
                return;
            }
        } else {
            PasscodeMgr passcodeMgr = fido.passcodeMgr;
            if (passcodeMgr != null) {
                passcodeMgr.passcodeAuthentication(passcode);
            }
        }
    }

    /**
     * The pattern string is passed as bytes in UTF-8, so a null passCode throws here.
     * Registration enrolls it; every other type verifies it.
     */
    public static final void launchPatternAuth(FidoController fido, String passcode) {
        Context context = fido.getContext();

        Intent intent = new Intent();

        // Pattern results go to a PatternResultHandler bound to this controller, the same way
        // passcode results do.
        PatternResultHandler patternResultHandler = new PatternResultHandler(fido);

        fido.patternMgr = new PatternMgr(context, intent, patternResultHandler);

        byte[] byteArray = passcode.getBytes(Charsets.UTF_8);
        if (fido.operationType == OperationType.REQ_REGISTRATION) {
            PatternMgr patternMgr = fido.patternMgr;
            if (patternMgr != null) {
                patternMgr.patternRegistration(byteArray);
                return;
            }
        } else {
            PatternMgr patternMgr = fido.patternMgr;
            if (patternMgr != null) {
                patternMgr.patternAuthentication(byteArray);
            }
        }
    }

    /**
     * Shorthand used by the handlers; the contents passed on are always empty.
     */
    public static void finishWithCode(FidoController fido, FidoResultCode code) {
        fido.finishOperation(code, "");
    }

    /**
     * Uses only the stored user name, passing null for the two other generator arguments. Returns
     * null when the library is not set.
     */
    public final FidoResult generateAuthRequest() {
        Logger.debug("genReqMsgForAuth() mUserName: " + userName);
        Fido fido = this.fido;
        if (fido != null) {
            return fido.generateRequestMessageForAuthentication(userName, null, null);
        }
        return null;
    }

    /**
     * Posts the request map to the FIDO endpoint and hands the response body to callback on the
     * executor set in initialize. A null map invokes callback with null at once, without a
     * request.
     */
    public final void sendToServer(HashMap<String, String> requestCodeMap, final Function1<? super String, Unit> callback) {
        Unit unit = null;
        if (requestCodeMap != null) {
            service.post(ApiUrls.FIDO_URL, requestCodeMap).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> retrofitResponse) {
                    // Retrofit's body() is null for a non-2xx response, so an HTTP error reaches
                    // the callback as null, just like a network failure.
                    String resultData = retrofitResponse.body();
                    callback.invoke(resultData);
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    callback.invoke(null);
                }
            });
            unit = Unit.INSTANCE;
        }
        // unit stays null only when no request was queued.
        if (unit == null) {
            callback.invoke(null);
        }
    }

    /**
     * 코루틴 컨텍스트를 반환합니다.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run on the main dispatcher and are tied to job.
        return Dispatchers.getMain().plus(job);
    }
}
