/*
 * Fingerprint prompt shown over the login screen. The caller sets a Cipher; onResume then starts a
 * scan bound to it and onPause cancels that scan, so the sensor is held only while the dialog is
 * in front and each resume starts a new scan. Results update the tip text, and a match calls
 * LoginActivity.onAuthenticated before the dialog closes.
 */
package com.dratavik.mcb.view.dialog;

import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavik.mcb.R;
import com.dratavik.mcb.common.login.activity.LoginActivity;

import javax.crypto.Cipher;

/**
 * 指纹验证对话框：验证通过后由登录页用保存的账号登录
 */
public class FingerprintDialog extends DialogFragment {
    /**
     * Must be set before the dialog resumes; each scan wraps it in a new CryptoObject.
     */
    private Cipher cipher;
    private CancellationSignal cancellationSignal;
    private TextView tvTip;

    public void setCipher(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fingerprint, container, false);
        tvTip = view.findViewById(R.id.tv_tip);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        cancellationSignal = new CancellationSignal();
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        // Flags are 0 and the handler is null, so callbacks arrive on the main thread and may
        // update tvTip.
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), cancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    // The cast requires the dialog to be shown from LoginActivity.
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        ((LoginActivity) getActivity()).onAuthenticated();
                        dismiss();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that does not match; scanning goes on, so only the tip changes.
                        tvTip.setText("指纹验证失败，请再试一次");
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // An error ends this scan; the system's message is shown, and a new scan
                        // starts only on the next resume.
                        tvTip.setText(errString);
                    }
                }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nulled after cancelling, so a second pause does nothing.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
