/*
 * Holds the app's settings, a generated identifier pair and registration and review data in one
 * process-wide object. Each part is persisted with SharedPreferences. Settings, ids and review
 * status go to one preferences file, and registration goes to a separate file. Values reach the
 * fields only through the load methods, while the save methods write straight to disk. For that
 * reason, a caller that saves must call loadSettings again before reading the getters.
 */
package com.tornero.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

public final class SettingsStore {
	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static final SettingsStore instance = new SettingsStore();
	/**
	 * These defaults match the fallback values in loadSettings, so an unloaded store and a fresh
	 * install report the same settings.
	 */
	private boolean loopActive = false;
	private boolean transcriptionActive = true;
	private int repeatCount = 1;
	private int pause = 0;
	private boolean translationActive = true;
	private boolean learningModeActive = false; 
	/**
	 * A one-character value marks an id that has not been generated yet; loadSettings checks for
	 * exactly length 1.
	 */
	private String userId = "u";
	private String guiId;
	public boolean isRegistered =false;
	public String regData;
	public String command;
	private int reviewStatus =0;
	
	public void loadSettings(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", activity.MODE_PRIVATE);
	
		this.loopActive  = settings.getBoolean("isPetlaActive", false);
		this.transcriptionActive  = settings.getBoolean("isTranskrypcjaActive", true);
		this.repeatCount  = settings.getInt("liczbaPowtorzen", 1);
		this.translationActive = settings.getBoolean("isTlumaczenieActive", true);
		this.pause = settings.getInt("pauza", 0);
		this.learningModeActive = settings.getBoolean("isLearningModeActive", false);
		// A missing key yields "e", which has length 1 and so triggers generation below.
		this.guiId = settings.getString("gui", "e");
		this.userId = settings.getString("uid", "u");
		 
		// guiId is generated first so that it is ready as the fallback for userId.
		if(guiId.length()==1){
			// Produces 32 hex characters once the dashes are removed.
			guiId = UUID.randomUUID().toString().replace("-","");
			saveIds(activity);
		}
		
		if(userId.length()==1){
			try {
		// Each digit is a Build field's length mod 10, so a field 12 characters long adds the
		// digit 2. This gives the same id on every run on that device.
		userId = "35" + 
		(Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + (Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) + (Build.DISPLAY.length()%10) + (Build.HOST.length()%10) + (Build.ID.length()%10) + (Build.MANUFACTURER.length()%10) + (Build.MODEL.length()%10) + (Build.PRODUCT.length()%10) + (Build.TAGS.length()%10) + (Build.TYPE.length()%10) + (Build.USER.length()%10) ; //13 digits
		}catch(Exception ex){
			Log.i("GUI","Bad Build class");
			// If reading any Build field throws, the id falls back to the random guiId.
			userId = guiId;
		}
		saveIds(activity);
		}
	}
	
	public void loadRegistration(Activity activity){
		// Registration lives in its own preferences file, apart from the settings.
		SharedPreferences settings = activity.getSharedPreferences("regFasoftSettings", activity.MODE_PRIVATE);
		this.isRegistered  = settings.getBoolean("isRegistered", false);
		this.regData = settings.getString("regData", "");
		this.command = settings.getString("command", "");
	}
	public void loadReviewStatus(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", activity.MODE_PRIVATE);
		this.reviewStatus = settings.getInt("reviewStatus", 0);
	}
	/**
	 * Changes memory only; saveReviewStatus must be called to persist the value.
	 */
	public void setReviewStatus(int review){
		reviewStatus = review;
	}
	
	public void saveRegistration(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("regFasoftSettings", activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isRegistered", this.isRegistered);
		editor.putString("regData", this.regData);
		editor.putString("command", this.command);
		// commit writes synchronously before returning.
		editor.commit();
		
	}
	public void saveReviewStatus(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("reviewStatus", this.reviewStatus);
		editor.commit();
		
	}
	
	/**
	 * The settings fields are not updated here; they change only at the next loadSettings.
	 */
	public void saveSettings(Activity activity,boolean isPetlaActive,boolean isTranskrypcJaActive, int liczbaPowtorzen, boolean isTlumaczenieActive, int pauza, boolean isLearningModeActive){
		
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", activity.MODE_PRIVATE);
		
		
		SharedPreferences.Editor editor = settings.edit();
		Log.i("SAVE",""+isPetlaActive);
		Log.i("SAVE",""+isTranskrypcJaActive);
		editor.putBoolean("isPetlaActive", isPetlaActive);
		editor.putBoolean("isTranskrypcjaActive", isTranskrypcJaActive);
		editor.putBoolean("isTlumaczenieActive", isTlumaczenieActive);
		editor.putInt("liczbaPowtorzen", liczbaPowtorzen);
		editor.putInt("pauza", pauza);
		editor.putBoolean("isLearningModeActive", isLearningModeActive);
		
		// Rewriting the ids keeps them next to the settings in the same file.
		editor.putString("gui", this.guiId);
		editor.putString("uid", this.userId);
		editor.commit();
	}
	public String getUserId(){
		return userId;
	}
	public String getGuiId(){
		return guiId;
	}
	public boolean isLoopActive() {
		return loopActive;
	}
	public boolean isTranscriptionActive() {
		return transcriptionActive;
	}
	public int getRepeatCount() {
		return repeatCount;
	}
	public boolean isTranslationActive() {
		return translationActive;
	}
	public int getPause() {
		return pause;
	}
	public boolean isLearningModeActive() {
		return learningModeActive;
	}
	public int getReviewStatus(){
		return reviewStatus;
	}

	public static SettingsStore getInstance() {
		return instance;
	}
	
	/**
	 * Persists only the two ids, leaving the other keys untouched.
	 */
	private void saveIds(Activity activity){
		SharedPreferences settings = activity.getSharedPreferences("FasoftSettings", activity.MODE_PRIVATE);
		
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("gui", this.guiId);
		editor.putString("uid", this.userId);
		editor.commit();
	}
	
	
	

}
