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
    public Spinner method, type;
    public EditText input;
    public Button copyoutput;
    public TextView inputitle, output, outputitle;
    public String temp1, methodstr;
    public String temp2;
    public String temp3;
    private AdView mAdView;
    private String url = "https://app-site.example";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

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
                ClipData clipData = ClipData.newPlainText(outputitle.getText(), output.getText());
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(getApplicationContext(),"Text Copied To Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Handling Navigation Drawer Items
        NavigationView navigationView = findViewById(R.id.navview);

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
                                customTabsIntent.launchUrl(HomeActivity.this, Uri.parse(url));
                                break;

                            case R.id.share:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, "Download ZealCode From https://www.app-site.example , Encrypt Your Data Easily With Different Methods/Algorithms or Encode in Different Languages Easily");
                                intent.setType("text/plain");
                                intent = Intent.createChooser(intent, "Share via");
                                startActivity(intent);
                                break;

                            case R.id.about:
                                Intent intent1 = new Intent();
                                intent1.setClass(HomeActivity.this, AboutActivity.class);
                                startActivity(intent1);
                                finish();
                                break;
                        }

                        return true;
                    }
                }
        );


        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                input.setText("");
                output.setText("");
                zealcryption();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { zealcryption(); }
        });

    }



    public void zealcryption() {

        temp1 = input.getText().toString();
        temp2 = method.getSelectedItem().toString();
        temp3 = type.getSelectedItem().toString();

        SHAmethod();
        AESmethod();
        Base64method();
        Md5method();
        ZealCryptAESmethod();


        if(temp3.equals("Encryption")){
            inputitle.setText("Decrypted Text Input");
            outputitle.setText("Encrypted Text Output");
        }else if(temp3.equals("Decryption")){
            inputitle.setText("Encrypted Text Input");
            outputitle.setText("Decrypted Text Output");
        }


    }

    private void SHAmethod(){

        if (temp2.equals("SHA-1") || temp2.equals("SHA-224") || temp2.equals("SHA-256") || temp2.equals("SHA-384") || temp2.equals("SHA-512")){

            if(temp3.equals("Decryption")){
                type.setSelection(0); //Hashes cannot be reversed, switch back to encryption
                Toast.makeText(getApplicationContext(),"SHA Is An One Way Hash Algorithm, Cannot Be Decrypted", Toast.LENGTH_SHORT).show();
            }

            if(temp3.equals("Encryption")){
                byte[] origin = temp1.getBytes(); /*Get the original byte array*/
                byte[] result = new byte[0];  //This variable will store the hash

                switch (temp2) {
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
                BigInteger bigIntegerdata = new BigInteger(1, result);
                String newstr = bigIntegerdata.toString(16);
                while (newstr.length() < result.length * 2) newstr = "0" + newstr; //Keep the leading zeros of the hash
                output.setText(newstr);

            }

        }

    }

    private void AESmethod(){

        if (temp2.equals("Default(AES)")){

            if(temp3.equals("Encryption")){
                String encryptedData3 ="";
                try {
                    encryptedData3 = AESUtils.encrypt(temp1);
                    output.setText(encryptedData3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            else if(temp3.equals("Decryption")){
                String decryptedData3 ="";
                try {
                    decryptedData3 = AESUtils.decrypt(temp1);
                    output.setText(decryptedData3);
                } catch (Exception e) {
                    e.printStackTrace();
                    output.setText("");
                }
            }
        }

    }

    private void Base64method(){

        if(temp2.equals("Base64")){

            if(temp3.equals("Encryption")){
                String data3 = "";
                byte[] origin = temp1.getBytes(); /*Get the original byte array*/
                try {
                    data3 = Base64Utils.encryptBASE64(origin);/*Transmit to the Base64Utils.java class encryption method*/
                } catch (Exception e) {
                    e.printStackTrace();
                }
                output.setText(data3);
            }

            if(temp3.equals("Decryption")){
                try {
                    byte[] decode = Base64Utils.decryptBASE64(temp1);/*Transmit to the Base64Utils.java class decryption method*/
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

        if(temp2.equals("MD5")){

            if(temp3.equals("Encryption")){
                byte[] origin = temp1.getBytes();
                byte[] result;
                try {
                    result = Md5Utils.encryptMD5(origin);
                    BigInteger bigIntegerdata = new BigInteger(1,result);
                    String newstr = bigIntegerdata.toString(16);
                    while (newstr.length() < result.length * 2) newstr = "0" + newstr; //Keep the leading zeros of the hash
                    output.setText(newstr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if(temp3.equals("Decryption")){
                // MD5 algorithm is only possible encrypted;
                type.setSelection(0); //Hashes cannot be reversed, switch back to encryption
                Toast.makeText(getApplicationContext(),"MD5 Is An One Way Hash Algorithm, Cannot Be Decrypted", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void ZealCryptAESmethod(){
        if (temp2.equals("ZealCrypt(AES)")){

            if(temp3.equals("Encryption")){
                String result = "";
                try{
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] key = "google.com".getBytes("UTF-8");
                    sha.update(key, 0, key.length);
                    byte[] hkey = sha.digest();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(hkey, "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

                    byte[] encrypted = cipher.doFinal(temp1.getBytes());

                    result = Base64.encodeToString(encrypted, Base64.DEFAULT);
                    output.setText(result);

                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if(temp3.equals("Decryption")){
                String result2="";
                try{
                    MessageDigest sha = MessageDigest.getInstance("SHA-256");
                    byte[] key = "google.com".getBytes("UTF-8");
                    sha.update(key, 0, key.length);
                    byte[] hkey = sha.digest();
                    SecretKeySpec secretKeySpec = new SecretKeySpec(hkey, "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

                    byte[] original = cipher.doFinal(Base64.decode(temp1, Base64.DEFAULT));

                    result2 = new String(original);
                    output.setText(result2);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                    output.setText("");
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))  {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }




    private boolean isDarkModeEnabled() {
        SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        return myPrefs.getBoolean("isDarkMode", false);
    }






}
