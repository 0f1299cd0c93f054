/*
 * Runs the main screen, which turns typed text into an encoded, encrypted, hashed or decoded
 * result as the user types. The user picks an algorithm in one spinner and a direction in another.
 * Every text edit or spinner change calls zealcryption. It copies the input and both spinner
 * labels into shared fields, then calls all five handlers. Each handler acts only when methodName
 * equals its own label and writes to the output view. The hash handlers reject the Decryption
 * direction by resetting the direction spinner. onCreate also sets up full-screen mode, a banner
 * ad, a navigation drawer and a copy-to-clipboard button.
 */
package com.lanvinor.zealcrypt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.lanvinor.zealcrypt.Class.AESUtils;
import com.lanvinor.zealcrypt.Class.Base64Utils;
import com.lanvinor.zealcrypt.Class.Md5Utils;
import com.lanvinor.zealcrypt.Class.SHAUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class HomeActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    /**
     * Both spinners are read only as strings compared to exact literals, so the spinner entries
     * must match those literals character for character.
     */
    public Spinner method, type;
    public EditText input;
    public Button copyoutput;
    public TextView inputitle, output, outputitle;
    /**
     * inputText, methodName and typeName are refreshed by zealcryption before any handler reads
     * them; methodstr is written and read only by SHAmethod.
     */
    public String inputText, methodstr;
    public String methodName;
    public String typeName;
    private AdView mAdView;
    /**
     * Opened in a Custom Tab by the drawer's site item.
     */
    private String url = "https://app-site.example";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        toolbar = findViewById(R.id.toolbar);

        drawerLayout = findViewById(R.id.drawer);
        // The same string resource serves as both the open and the close description; syncState
        // then matches the toolbar icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.app_name,
                R.string.app_name
        );
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        method = findViewById(R.id.method);
        type = findViewById(R.id.type);
        input = findViewById(R.id.input);
        output = findViewById(R.id.output);
        inputitle = findViewById(R.id.inputitle);
        outputitle = findViewById(R.id.outputitle);
        copyoutput = findViewById(R.id.copy);

        copyoutput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //Copy the encrypted data to clipboard
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the output title's current text, so it reads as encrypted or
                // decrypted output depending on the chosen direction.
                ClipData clipData = ClipData.newPlainText(outputitle.getText(), output.getText());
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(getApplicationContext(),"Text Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Handling Navigation Drawer Items
        NavigationView navigationView = findViewById(R.id.navview);

        // Marks the first menu entry as current, since this activity is the home screen.
        navigationView.getMenu().getItem(0).setChecked(true);

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()){

                            case R.id.home:
                                drawerLayout.closeDrawer(GravityCompat.START);
                                break;

                            case R.id.site:
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                builder.addDefaultShareMenuItem();
                                builder.setShowTitle(true);
                                CustomTabsIntent customTabsIntent = builder.build();
                                // Opens url in a Custom Tab that shows the page title and adds the
                                // default share menu entry.
                                customTabsIntent.launchUrl(HomeActivity.this, Uri.parse(url));
                                break;

                            case R.id.share:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, "Download ZealCode From https://www.app-site.example , Encrypt Your Data Easily With Different Methods/Algorithms or Encode in Different Languages Easily");
                                intent.setType("text/plain");
                                // The chooser wrapper makes the user pick a target app on every
                                // share instead of reusing a default.
                                intent = Intent.createChooser(intent, "Share via");
                                startActivity(intent);
                                break;

                            case R.id.about:
                                Intent intent1 = new Intent();
                                intent1.setClass(HomeActivity.this, AboutActivity.class);
                                startActivity(intent1);
                                // Finishing here removes this screen from the back stack, so the
                                // current input and output are lost when About opens.
                                finish();
                                break;
                        }

                        // Returning true for every item tells NavigationView to show the tapped
                        // item as selected.
                        return true;
                    }
                }
        );


        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every keystroke. A partially typed ciphertext in Decryption mode
                // usually fails to decode, and those handlers then clear the output.
                zealcryption();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        method.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                zealcryption();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { zealcryption(); }
        });

        type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Old output is not valid input for the other direction, so both fields are
                // cleared; setting the input text also notifies the text watcher above.
                input.setText("");
                output.setText("");
                zealcryption();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { zealcryption(); }
        });

    }



    /**
     * Reads the current input and both spinner labels into fields, runs the handlers, then sets
     * the two titles from the direction.
     */
    public void zealcryption() {

        inputText = input.getText().toString();
        methodName = method.getSelectedItem().toString();
        typeName = type.getSelectedItem().toString();

        // All five handlers are called every time. Their label checks are disjoint, so at most one
        // writes output; a label matching none leaves the output as it was.
        SHAmethod();
        AESmethod();
        Base64method();
        Md5method();
        ZealCryptAESmethod();


        // typeName keeps the value read above for this whole call, even if a hash handler has just
        // reset the spinner. The titles therefore follow the old direction until the spinner
        // listener runs this method again.
        if(typeName.equals("Encryption")){
            inputitle.setText("Decrypted Text Input");
            outputitle.setText("Encrypted Text Output");
        }else if(typeName.equals("Decryption")){
            inputitle.setText("Encrypted Text Input");
            outputitle.setText("Decrypted Text Output");
        }


    }

    private void SHAmethod(){

        if (methodName.equals("SHA-1") || methodName.equals("SHA-224") || methodName.equals("SHA-256") || methodName.equals("SHA-384") || methodName.equals("SHA-512")){

            if(typeName.equals("Decryption")){
                // No output is written in this call, because the Encryption test below still sees
                // "Decryption". The spinner listener then clears both fields and recomputes.
                type.setSelection(0); //Hashes cannot be reversed, switch back to encryption
                Toast.makeText(getApplicationContext(),"SHA Is An One Way Hash Algorithm, Cannot Be Decrypted", Toast.LENGTH_SHORT).show();
            }

            if(typeName.equals("Encryption")){
                byte[] origin = inputText.getBytes(); /*Get the original byte array*/
                byte[] result = new byte[0];  //This variable will store the hash

                // Each label is already a valid digest name, so the switch just copies the
                // matching label into methodstr for SHAUtils.
                switch (methodName) {
                    case "SHA-1":
                        methodstr = "SHA-1";
                        break;
                    case "SHA-224":
                        methodstr = "SHA-224";
                        break;
                    case "SHA-256":
                        methodstr = "SHA-256";
                        break;
                    case "SHA-384":
                        methodstr = "SHA-384";
                        break;
                    case "SHA-512":
                        methodstr = "SHA-512";
                        break;
                }
                try {
                    result = SHAUtils.encryptSHA(origin, methodstr);  /*Transmit to the SHAUtils.java class */
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Signum 1 reads the bytes as an unsigned magnitude, so a digest starting with a
                // byte of 0x80 or higher is not negative; toString(16) drops leading zeros.
                BigInteger bigIntegerdata = new BigInteger(1, result);
                String newstr = bigIntegerdata.toString(16);
                while (newstr.length() < result.length * 2) newstr = "0" + newstr; //Keep the leading zeros of the hash
                output.setText(newstr);

            }

        }

    }

    private void AESmethod(){

        // Only the text is passed, so any key and format handling lives in AESUtils.
        if (methodName.equals("Default(AES)")){

            if(typeName.equals("Encryption")){
                String encryptedData ="";
                try {
                    encryptedData = AESUtils.encrypt(inputText);
                    output.setText(encryptedData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else if(typeName.equals("Decryption")){
                String decryptedData ="";
                try {
                    decryptedData = AESUtils.decrypt(inputText);
                    output.setText(decryptedData);
                } catch (Exception e) {
                    e.printStackTrace();
                    output.setText("");
                }
            }
        }

    }

    private void Base64method(){

        if(methodName.equals("Base64")){

            if(typeName.equals("Encryption")){
                String encodedData = "";
                // getBytes uses the platform default charset, and the decode side rebuilds the
                // string with the same default, so a round trip on one device matches.
                byte[] origin = inputText.getBytes(); /*Get the original byte array*/
                try {
                    encodedData = Base64Utils.encryptBASE64(origin);/*Transmit to the Base64Utils.java class encryption method*/
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If encoding throws, encodedData is still "", so the output is cleared.
                output.setText(encodedData);
            }

            if(typeName.equals("Decryption")){
                try {
                    byte[] decode = Base64Utils.decryptBASE64(inputText);/*Transmit to the Base64Utils.java class decryption method*/
                    String newstr = new String(decode);
                    output.setText(newstr);
                } catch (Exception e) {
                    e.printStackTrace();
                    output.setText("");
                }
            }

        }

    }

    private void Md5method(){

        if(methodName.equals("MD5")){

            if(typeName.equals("Encryption")){
                byte[] origin = inputText.getBytes();
                byte[] result;
                try {
                    result = Md5Utils.encryptMD5(origin);
                    // An MD5 digest is 16 bytes, so after padding the output is always 32 hex
                    // digits.
                    BigInteger bigIntegerdata = new BigInteger(1,result);
                    String newstr = bigIntegerdata.toString(16);
                    while (newstr.length() < result.length * 2) newstr = "0" + newstr; //Keep the leading zeros of the hash
                    output.setText(newstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(typeName.equals("Decryption")){
                // MD5 algorithm is only possible encrypted;
                type.setSelection(0); //Hashes cannot be reversed, switch back to encryption
                Toast.makeText(getApplicationContext(),"MD5 Is An One Way Hash Algorithm, Cannot Be Decrypted", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void ZealCryptAESmethod(){
        if (methodName.equals("ZealCrypt(AES)")){

            if(typeName.equals("Encryption")){
                String result = "";
                try{
                    // The key is the SHA-256 digest of a fixed string literal, giving 32 bytes and
                    // so a 256-bit AES key. It is rebuilt on each call, and both branches derive
                    // the same bytes, so text encrypted here decrypts in the Decryption branch.
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] key = "google.com".getBytes("UTF-8");
                    sha.update(key, 0, key.length);
                    byte[] hkey = sha.digest();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(hkey, "AES");
                    // No mode or padding is named, so the provider's default transformation
                    // applies; both branches must use this same string to stay compatible.
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

                    byte[] encrypted = cipher.doFinal(inputText.getBytes());

                    // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline,
                    // which the decoder in the Decryption branch accepts.
                    result = Base64.encodeToString(encrypted, Base64.DEFAULT);
                    output.setText(result);

                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if(typeName.equals("Decryption")){
                String result="";
                try{
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] key = "google.com".getBytes("UTF-8");
                    sha.update(key, 0, key.length);
                    byte[] hkey = sha.digest();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(hkey, "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

                    // Malformed Base64 makes decode throw IllegalArgumentException, which is why
                    // that type is caught only here. A wrong or truncated ciphertext fails with
                    // padding or block-size exceptions, and every failure clears the output.
                    byte[] original = cipher.doFinal(Base64.decode(inputText, Base64.DEFAULT));

                    result = new String(original);
                    output.setText(result);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    output.setText("");
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))  {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }




    /**
     * Reads the isDarkMode flag from the private "myPrefs" store and returns false when it was
     * never written.
     */
    private boolean isDarkModeEnabled() {
        SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        return myPrefs.getBoolean("isDarkMode", false);
    }






}
