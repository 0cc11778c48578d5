/*
 * Runs a four-digit OTP check for a mobile number passed in through the "braleno" bundle extra,
 * with a one-minute countdown and an on-screen keypad in place of the system keyboard. Keypad
 * clicks fill the four boxes left to right, and the back key clears them right to left. When the
 * fourth box gets a digit, its watcher calls hitVerifyOTP, which joins the boxes, sends the number
 * and code, and decrypts the reply. A "Success" reply stops the timer and opens
 * UserRegistrationActivity with a fresh bundle, while the skip link opens it with the incoming
 * bundle. countDownTimer is a field so that both the success path and onDestroy can cancel it.
 */
package com.braleno.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braleno.R;
import com.braleno.app.BaseActivity;
import com.braleno.app.Cons;
import com.braleno.model.ResponseSendOtp;
import com.braleno.util.LoggerUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpValidateActivity extends BaseActivity {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title)
    TextView title;

    /*OTP VIEW*/
    @BindView(R.id.edt_one)
    EditText edtOne;
    @BindView(R.id.edt_four)
    EditText edtFour;
    @BindView(R.id.edt_three)
    EditText edtThree;
    @BindView(R.id.edt_two)
    EditText edtTwo;
    @BindView(R.id.textViewEnterOTP)
    TextView textViewEnterOTP;
    /**
     * Container of the custom digit keypad; tapping any OTP box shows it, and the dot key hides
     * it.
     */
    @BindView(R.id.conskeyboard)
    ConstraintLayout conskeyboard;
    /**
     * Bundle received from the launching intent; the skip link forwards it unchanged to the next
     * screen.
     */
    Bundle bundle;
    /**
     * Mobile number taken from the incoming bundle; hitVerifyOTP sends it and the success path
     * copies it into the new bundle.
     */
    String number = "";
    @BindView(R.id.txtskip)
    TextView txtskip;
    @BindView(R.id.txttimer)
    TextView txttimer;
    /**
     * Held so the running countdown can be cancelled on successful verification and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Overwritten on every tick with the countdown's remaining milliseconds, which onTick then
     * formats for txttimer.
     */
    private long timeleftinMillisecond = 120000l;

    /**
     * Needs an intent extra named "braleno" that is a Bundle; if it is absent, bundle is null and
     * the getString call below throws before the screen is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_validate_lay);
        ButterKnife.bind(this);
        bundle = getIntent().getBundleExtra("braleno");
        number = bundle.getString("number");
        title.setText("OTP Verification");

        textViewEnterOTP.setText("Please Enter OTP(Sent to " + bundle.getString("number") + ")");

        // Verification is triggered by text arriving in the last box rather than by a button, so
        // filling all four digits submits automatically.
        edtFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length check stops a verify call when the back key clears this box, because
                // setText("") also fires afterTextChanged.
                if (s.length() > 0)
                    hitVerifyOTP();
            }
        });
        startTimer();
    }

    /**
     * Makes the skip link and the timer label visible, then starts a 60000 ms countdown that ticks
     * every 1000 ms on the main thread, so the callbacks can touch views directly.
     */
    private void startTimer() {
        txtskip.setVisibility(View.VISIBLE);
        txttimer.setVisibility(View.VISIBLE);

        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeleftinMillisecond = millisUntilFinished;

                // Integer division floors the remaining time, e.g. 45000 ms gives minutes 0 and
                // seconds 45, shown as "0:45"; 59990 ms shows "0:59".
                long minutes = timeleftinMillisecond / 60000;
                long seconds = (timeleftinMillisecond % 60000) / 1000;

                String time = "" + minutes;
                time = time + ":";
                // Pads single-digit seconds so that 5000 ms reads "0:05" rather than "0:5".
                if (seconds < 10) {
                    time = time + "0";
                }
                time = time + seconds;

                LoggerUtil.logItem("time>>>>>>>>>" + time);
                txttimer.setText(time);

                if (seconds == 20) {
                    txtskip.setVisibility(View.VISIBLE);
                }
            }

            // At the end the label is set to "00:00" but then hidden, leaving only the skip link
            // visible.
            @Override
            public void onFinish() {
                txttimer.setText("00:00");
                txtskip.setVisibility(View.VISIBLE);
                txttimer.setVisibility(View.GONE);
            }
        }.start();

    }

    /**
     * One handler for the back arrow, the four OTP boxes and every keypad key; each key's digit is
     * written into the first empty box in the order one, two, three, four.
     */
    @OnClick({R.id.back_img, R.id.edt_one, R.id.edt_four, R.id.edt_three, R.id.edt_two, R.id.two, R.id.eight,
            R.id.nine, R.id.onr, R.id.seven, R.id.zero, R.id.three, R.id.six, R.id.four, R.id.five, R.id.dot, R.id.back

    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_img:
                finish();

                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

                break;
            // Tapping a box suppresses the system keyboard and shows the custom keypad instead, so
            // every digit arrives through the keypad cases below.
            case R.id.edt_one:
            case R.id.edt_four:
            case R.id.edt_three:
            case R.id.edt_two:
                hideSoftKeyboard(OtpValidateActivity.this);
                conskeyboard.setVisibility(View.VISIBLE);
                break;

            // For example, with boxes "1","2","","" a press sets edtThree to "1" and moves focus
            // to edtFour; when all four are filled the press is ignored. The same pattern repeats
            // for every digit key.
            case R.id.onr:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("1");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("1");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("1");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    // Writing into edtFour fires its TextWatcher, which starts verification.
                    edtFour.setText("1");
                }
                break;
            case R.id.two:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("2");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("2");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("2");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("2");
                }
                break;
            case R.id.three:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("3");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("3");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("3");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("3");
                }
                break;

            case R.id.four:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("4");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("4");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("4");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("4");
                }
                break;
            case R.id.five:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("5");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("5");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("5");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("5");
                }
                break;

            case R.id.six:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("6");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("6");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("6");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("6");
                }
                break;
            case R.id.seven:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("7");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("7");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("7");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("7");
                }
                break;

            case R.id.eight:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("8");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("8");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("8");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("8");
                }
                break;
            case R.id.nine:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("9");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("9");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("9");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("9");
                }
                break;
            case R.id.zero:

                if (edtOne.getText().toString().isEmpty()) {
                    edtOne.setText("0");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty()) {
                    edtTwo.setText("0");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty()) {
                    edtThree.setText("0");
                    edtFour.requestFocus();
                } else if (edtFour.getText().toString().isEmpty()) {
                    edtFour.setText("0");
                }
                break;
            // The dot key carries no digit; it only hides the keypad.
            case R.id.dot:
                conskeyboard.setVisibility(View.GONE);
                break;
            // Clears the last filled box, starting from edtFour, and moves focus one box left,
            // e.g. "1","2","3","" becomes "1","2","","" with focus on edtTwo; with all boxes empty
            // it does nothing.
            case R.id.back:

                if (edtFour.getText().toString().isEmpty() == false) {
                    edtFour.setText("");
                    edtThree.requestFocus();
                } else if (edtThree.getText().toString().isEmpty() == false) {
                    edtThree.setText("");
                    edtTwo.requestFocus();
                } else if (edtTwo.getText().toString().isEmpty() == false) {
                    edtTwo.setText("");
                    edtOne.requestFocus();
                } else if (edtOne.getText().toString().isEmpty() == false) {
                    edtOne.setText("");
                }
                break;
            default:
                break;
        }

    }

    /**
     * The skip link opens registration with the original incoming bundle and closes this screen,
     * without cancelling the timer here; onDestroy does that.
     */
    @OnClick(R.id.txtskip)
    public void onViewClicked() {
        goToActivityWithFinish(context, UserRegistrationActivity.class, bundle);
    }

    /**
     * Hides the system keyboard for whichever view has focus; with no focused view or no input
     * service it does nothing.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The loading indicator is shown before the request and hidden in both onResponse and
     * onFailure, so each outcome clears it.
     */
    private void hitVerifyOTP() {
        showLoading();
        // Empty boxes add nothing, so the code is only four characters when all boxes are filled,
        // as they are when the edtFour watcher calls this.
        String otp = edtOne.getText().toString() + edtTwo.getText().toString() +
                edtThree.getText().toString() + edtFour.getText().toString();

        JsonObject json = new JsonObject();
        json.addProperty("Mobile", number);
        json.addProperty("OTP", otp);

        // The JSON body with "Mobile" and "OTP" passes through encryptBody before sending, and the
        // reply is expected to be a JSON object whose "body" string is encrypted.
        apiServices.executeVerifyOTP(encryptBody(json)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (response.isSuccessful()) {
                    try {
                        // Any exception while reading "body", decrypting it with secretKey or
                        // parsing it into ResponseSendOtp falls to the catch below and shows the
                        // generic message.
                        String body = response.body().get("body").getAsString();
                        String decryptmsg = Cons.decryptMsg(body, secretKey);
                        Gson gson = new GsonBuilder().create();
                        ResponseSendOtp verifyResponse = gson.fromJson(decryptmsg, ResponseSendOtp.class);
                        // The comparison ignores case, so "success" or "SUCCESS" also counts; any
                        // other value shows the server's remark and leaves the entered digits as
                        // they are.
                        if (response.body() != null && verifyResponse.getResponse().equalsIgnoreCase("Success")) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // A new local bundle shadows the field, so the registration screen
                            // receives only these four values and not the extras that arrived with
                            // this activity.
                            Bundle bundle = new Bundle();
                            bundle.putString("number", number);
                            bundle.putBoolean("update", false);
                            bundle.putString("path", "");
                            bundle.putString("visitorId", "");
                            goToActivityWithFinish(context, UserRegistrationActivity.class, bundle);
                        } else {
                            showMessage(verifyResponse.getRemark());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("Something went wrong.");
                    }
                } else {
                    showMessage("Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideLoading();
                showMessage("Something went wrong.");
            }
        });


    }

    /**
     * Cancelling here stops further onTick calls from updating views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Forces the window's soft-input state to always hidden, then also closes any keyboard already
     * open for the focused view; it returns early when nothing has focus or no window token or
     * input service is available.
     */
    public void hideSoftKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() == null) {
            return;
        }
        IBinder binder = activity.getCurrentFocus().getWindowToken();
        if (binder == null || inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }
}
