/*
 * Lets the user edit playback and learning options and saves them through the shared
 * SettingsStore. onCreate loads the stored values into four checkboxes and two number labels. The
 * four step handlers change the labels within fixed bounds. saveSettings reads every widget back,
 * stores the values and then leaves the screen. The labels act as the only working copy of the two
 * numbers until saveSettings runs.
 */
package com.tornero.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornero.GeneralActivity;
import com.tornero.config.ContentStore;
import com.tornero.navigation.Navigator;

public class SettingsPanel extends GeneralActivity {
	private ContentStore settingsHolder = ContentStore.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(registry.getSettingsPanelLayout());
		
		SettingsStore ss = SettingsStore.getInstance();
		// This refreshes the singleton from preferences so the widgets show what was last saved,
		// not stale in-memory values.
		ss.loadSettings(this);
		((CheckBox)this.findViewById(registry.getSettingsPanelPetlaCheckboxView())).setChecked(ss.isLoopActive());
		((CheckBox)this.findViewById(registry.getSettingsPanelTlumaczeniaCheckboxView())).setChecked(ss.isTranscriptionActive());
		((CheckBox)this.findViewById(registry.getSettingsPanelTlumaczeniaCheckboxAltView())).setChecked(ss.isTranslationActive());
		((CheckBox)this.findViewById(registry.getSettingsPanelLearningModeCheckboxView())).setChecked(ss.isLearningModeActive());
		
		
		((TextView)this.findViewById(registry.getKrotnoscTxtView())).setText(""+ss.getRepeatCount());
		((TextView)this.findViewById(registry.getPauzaTxtView())).setText(""+ss.getPause());
		
	}


	

	/**
	 * Lowers the repeat count by one, never below 1. For example, "1" gives max(1, 0) = 1, so the
	 * label stays at 1.
	 */
	public void kro_dec(View v){
		int liczba = Math.max(1,Integer.parseInt(((TextView)this.findViewById(registry.getKrotnoscTxtView())).getText().toString())-1);
		((TextView)this.findViewById(registry.getKrotnoscTxtView())).setText(""+liczba);
	}
	/**
	 * Raises the repeat count by one, capped at 10. For example, "10" gives min(10, 11) = 10.
	 */
	public void kro_inc(View v){
		int liczba = Math.min(10,Integer.parseInt(((TextView)this.findViewById(registry.getKrotnoscTxtView())).getText().toString())+1);
		((TextView)this.findViewById(registry.getKrotnoscTxtView())).setText(""+liczba);
	}
	/**
	 * Unlike the repeat count, the pause may reach 0. For example, "0" gives max(0, -1) = 0.
	 */
	public void pau_dec(View v){
		int liczba = Math.max(0,Integer.parseInt(((TextView)this.findViewById(registry.getPauzaTxtView())).getText().toString())-1);
		((TextView)this.findViewById(registry.getPauzaTxtView())).setText(""+liczba);
	}
	public void pau_inc(View v){
		int liczba = Math.min(10,Integer.parseInt(((TextView)this.findViewById(registry.getPauzaTxtView())).getText().toString())+1);
		((TextView)this.findViewById(registry.getPauzaTxtView())).setText(""+liczba);
	}
	
	
	/**
	 * Each value is read straight from the widgets, so whatever the step handlers left in the
	 * labels is what gets stored.
	 */
	public void saveSettings(View v){
		Log.i("SAVE","SAVE");
		Boolean isPetlaActive = ((CheckBox)this.findViewById(registry.getSettingsPanelPetlaCheckboxView())).isChecked();
		// The Alt checkbox holds translation and the other one holds transcription, matching how
		// onCreate filled them.
		Boolean isTlumaczenieActive = ((CheckBox)this.findViewById(registry.getSettingsPanelTlumaczeniaCheckboxAltView())).isChecked();
		Boolean isTranskrypcjaActive = ((CheckBox)this.findViewById(registry.getSettingsPanelTlumaczeniaCheckboxView())).isChecked();
		Boolean isLearningModeActive = ((CheckBox)this.findViewById(registry.getSettingsPanelLearningModeCheckboxView())).isChecked();
		int liczbaPowtorzen = Integer.parseInt(((TextView)this.findViewById(registry.getKrotnoscTxtView())).getText().toString());
		int pauza = Integer.parseInt(((TextView)this.findViewById(registry.getPauzaTxtView())).getText().toString());
		
		SettingsStore ss = SettingsStore.getInstance();
		// The argument order is loop, transcription, repeat count, translation, pause, learning
		// mode. Swapping two booleans here would store them under the wrong keys without any
		// error.
		ss.saveSettings(this,isPetlaActive,isTranskrypcjaActive, liczbaPowtorzen,isTlumaczenieActive, pauza, isLearningModeActive);
		// This runs only after the synchronous save, so the previous screen sees the written
		// values.
		Navigator.goBack(this);
	}


	


}
