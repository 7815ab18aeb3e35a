/*
 * Gives callers one place to fetch Android resource identifiers instead of reading the generated R
 * class directly. Each static getter returns a single constant from R, boxed as an Integer: view
 * ids, strings, drawables, menus, layouts or raw files. The getters keep no state, so they can be
 * called in any order and without an instance. Three getters build arrays, and two of those arrays
 * line up index by index. A lazily created shared instance holds an Activity, and two static mode
 * integers sit beside it.
 */
package app.resources;

import android.app.Activity;

import com.tornero.ENRU.FREE.R;

/**
 * Declared final, so it cannot be subclassed. The constructor is still public, so it can be
 * instantiated more than once.
 */
public final class ResourceRegistry {
	/**
	 * Public, static and not final. Any code can reassign it, and there is one copy per loaded
	 * class, so every reader sees the latest value.
	 */
	public static int initialMode = 1;
	/**
	 * Unlike initialMode this field is private. Its starting value of 3 can only be changed from
	 * inside this class.
	 */
	private static int fallbackMode = 3;
	
    
	/**
	 * Set once by getInstance and never cleared. It keeps the first Activity it was given
	 * reachable for as long as the class stays loaded.
	 */
	static private ResourceRegistry instance = null;
	
	/**
	 * Assigned only by the constructor. For the shared instance it is the Activity from the first
	 * getInstance call.
	 */
	private Activity act = null;

	/**
	 * Creating an object here directly does not touch the shared instance. The activity argument
	 * is stored as given, null included.
	 */
	public ResourceRegistry(Activity activity) {
		act = activity;
	}
	
	
	/**
	 * Each getter autoboxes an int from R into an Integer. To compare two results, use equals or
	 * unbox them first, because == on boxed values outside the small cached range compares object
	 * identity. View ids resolve through findViewById only inside a hierarchy that contains them;
	 * otherwise that call returns null.
	 */
	public static Integer getBarRegisterView() { return R.id.bar_register; }
	
	public static Integer getBarFullVersionView() { return R.id.bar_full_version; }
	
	public static Integer getHelpToolBarView() { return R.id.helpToolBar; }
			
	public static Integer getWebkitWebView1View() { return R.id.webkitWebView1; }
			
	public static Integer getPanelZjButtonView() { return R.id.panel_zj_button; }
			
	public static Integer getTextView1View() { return R.id.textView1; }
			
	public static Integer getPanelFindButtonView() { return R.id.panel_find_button; }
			
	public static Integer getPanelHomeButtonView() { return R.id.panel_home_button; }
			
	public static Integer getPanelPlayerButtonView() { return R.id.panel_player_button; }
			
	public static Integer getPanelOptionButtonView() { return R.id.panel_option_button; }
			
	public static Integer getThemeTextView() { return R.id.themetext; }
			
	public static Integer getButton100View() { return R.id.button100; }
			
	public static Integer getButton1View() { return R.id.button1; }
			
	public static Integer getWordListPanelTranslateTextView() { return R.id.word_list_panel_translate_textview; }
			
	public static Integer getTransLayoutView() { return R.id.transLayout; }
			
	public static Integer getInputTextButtonOkView() { return R.id.input_text_button_ok; }
			
	public static Integer getInputTextDialogCancelView() { return R.id.input_text_dialog_cancel; }
			
	public static Integer getSearchPanelNapisView() { return R.id.search_panel_napis; }
			
	public static Integer getPathBarTextView() { return R.id.path_bar_textview; }
			
	public static Integer getCheckBox1View() { return R.id.checkBox1; }
			
	public static Integer getSearchPanelExecuteSearchView() { return R.id.search_panel_execute_search; }
			
	public static Integer getSettingsPanelLearningModeCheckboxView() { return R.id.settings_panel_learning_mode_checkbox; }
			
	public static Integer getSettingsPanelTlumaczeniaCheckboxView() { return R.id.settings_panel_tlumaczenia_checkbox; }
			
	public static Integer getSettingsPanelPetlaCheckboxView() { return R.id.settings_panel_petla_checkbox; }
			
	public static Integer getPharaseEditTextView() { return R.id.pharase_edit_text; }
			
	public static Integer getGridItemImageView() { return R.id.grid_item_image; }
			
	/**
	 * The first call builds the registry from its argument, and every later call returns that same
	 * object and ignores its own argument. Example: getInstance(a) followed by getInstance(b)
	 * returns one registry holding a both times.
	 */
	public static ResourceRegistry getInstance(Activity activity) {
		if(instance == null) {
			instance = new ResourceRegistry(activity);
		}
		return instance;
	}
	
	/**
	 * Raw ids name files under res/raw, which are read as byte streams, for example through
	 * Resources.openRawResource.
	 */
	public static Integer getHelpFrenchRaw() { return R.raw.help_french; }
	
	
	/**
	 * A new array is built on each call, so a caller may change it without affecting other
	 * callers. It holds 15 icons in order, so index i is cat(i+1)ico: index 0 is cat1ico and index
	 * 14 is cat15ico. Code that indexes it must stay within 0 to 14.
	 */
	public static Integer[] getCategoryIcons() { return new Integer[] {
		R.drawable.cat1ico,
		R.drawable.cat2ico,
		R.drawable.cat3ico,
		R.drawable.cat4ico,
		R.drawable.cat5ico,
		R.drawable.cat6ico,
		R.drawable.cat7ico,
		R.drawable.cat8ico,
		R.drawable.cat9ico,
		R.drawable.cat10ico,
		R.drawable.cat11ico,
		R.drawable.cat12ico,
		R.drawable.cat13ico,
		R.drawable.cat14ico,
		R.drawable.cat15ico};
	}
	
	/**
	 * Drawable ids, usable with ImageView.setImageResource or Resources.getDrawable.
	 */
	public static Integer getInfoDrawable() { return R.drawable.info; }
	
	public static Integer getPlayerDrawable() { return R.drawable.player; }
	
	public static Integer getStopDrawable() { return R.drawable.stop; }
	
	public static Integer getRefreshIconDrawable() { return R.drawable.refresh_64; }
	
	
	/**
	 * Menu ids are passed to MenuInflater.inflate to fill an options or context menu.
	 */
	public static Integer getSchowekContextMenu() { return R.menu.schowek_context_menu; }
	
	public static Integer getEmptyMenu() { return R.menu.empty_menu; }
	
	public static Integer getWordListContextMenu() { return R.menu.word_list_context_menu; }
	
	public static Integer getSchowekWordListContextMenu() { return R.menu.schowek_word_list_context_menu; }
	
	public static Integer getOptionContextMenu() { return R.menu.option_context_menu; }
	
	/**
	 * String ids resolve through Context.getString or Resources.getString, which picks the text
	 * for the current locale.
	 */
	public static Integer getReviewLaterButtonString() { return R.string.reviewLaterBt; }
	
	public static Integer getAplikacjaFullString() { return R.string.aplikacjaFull; }
	
	public static Integer getReviewNowButtonString() { return R.string.reviewNowBt; }
	
	public static Integer getReviewNotNowButtonString() { return R.string.reviewNotNowBt; }
	
	/**
	 * Shares its resource name with getInputTextDialogCancelView but reads R.string instead of
	 * R.id. The two return ids from different resource types and cannot stand in for each other.
	 */
	public static Integer getInputTextDialogCancelString() { return R.string.input_text_dialog_cancel; }
	
	public static Integer getRegistrationBuyString() { return R.string.registration_buy; }

	public static Integer getAppIdString() { return R.string.appId; }
	
	public static Integer getRegistrationInvalidString() { return R.string.registration_invalid; }
	
	/**
	 * Returns the same id as getBarPublicizeString further down, since both read
	 * R.string.bar_publicise.
	 */
	public static Integer getBarPublicise2String() { return R.string.bar_publicise; }
	
	public static Integer getRegistrationBackButtonString() { return R.string.registration_back_button; }
	
	public static Integer getRegistrationRegisterButtonString() { return R.string.registration_register_button; }
			
	public static Integer getRegistrationTitleString() { return R.string.registration_title; }
			
	public static Integer getInternetErrorString() { return R.string.internet_error; }
			
	public static Integer getRegisterButtonString() { return R.string.register_bt; }
			
	public static Integer getIsRegisteredString() { return R.string.isregistered; }
			
	public static Integer getAplikacjaFreeString() { return R.string.aplikacjaFree; }
			
	/**
	 * Same value as getBarPublicise2String. Editing one getter does not change the other.
	 */
	public static Integer getBarPublicizeString() { return R.string.bar_publicise; }
			
	public static Integer getCategoryPanelZmienionoNazweSchowkaString() { return R.string.category_panel_zmieniono_nazwe_schowka; }
			
	public static Integer getDialogRenameLabelString() { return R.string.dialog_rename_label; }
			
	public static Integer getCategoryPanelSchowekIstniejeString() { return R.string.category_panel_schowek_istnieje; }
			
	public static Integer getCategoryPanelCoNajmniejJedenZnakString() { return R.string.category_panel_co_najmniej_jeden_znak; }
			
	public static Integer getPopupAddString() { return R.string.popup_add; }
			
	public static Integer getPopupRenameString() { return R.string.popup_rename; }
			
	public static Integer getLabelNazwaSchowkaString() { return R.string.label_nazwa_schowka; }
			
	public static Integer getOurFacebookString() { return R.string.ourFacebook; }
			
	public static Integer getOurWwwString() { return R.string.ourWWW; }
			
	public static Integer getPublicSendString() { return R.string.public_send; }
			
	public static Integer getCategoryPanelKomunikatString() { return R.string.category_panel_komunikat; }
			
	public static Integer getCategoryPanelNieMoznaUsunacString() { return R.string.category_panel_nie_mozna_usunac; }
			
	public static Integer getYesString() { return R.string.dialog_yes; }
			
	public static Integer getNoString() { return R.string.dialog_no; }
			
	public static Integer getCategoryListPanelPustySchowekString() { return R.string.category_list_panel_pusty_schowek; }
			
	public static Integer getAdvice1String() { return R.string.advice1; }

	public static Integer getOdtwarzaczTrybString() { return R.string.dialog_odtwarzacz_tryb; }
			
	public static Integer getListaSchowkowJestPustaString() { return R.string.dialog_lista_schowkow_jest_pusta; }
			
	public static Integer getAddFavouritesString() { return R.string.dialog_add_favourites; }
			
	public static Integer getDodanoDoSchowkaString() { return R.string.dialog_dodano_do_schowka; }
	
	/**
	 * Raw file id, read as a stream through the Resources API like getHelpFrenchRaw.
	 */
	public static Integer getDataRaw() { return R.raw.d__a; }
			
	public static Integer getIconDrawable() { return R.drawable.icon; }

	/**
	 * Returns the same R.id as getSettingsPanelTlumaczeniaCheckboxView, so both getters locate the
	 * same checkbox.
	 */
	public static Integer getSettingsPanelTlumaczeniaCheckboxAltView() { return R.id.settings_panel_tlumaczenia_checkbox; }
			
	public static Integer getPauzaTxtView() { return R.id.pauza_txt; }
			
	public static Integer getKrotnoscTxtView() { return R.id.krotnosc_txt; }
			
	public static Integer getWordListPanelPathBatCategoryButtonView() { return R.id.word_list_panel_path_bat_category_button; }
			
	public static Integer getMoveDownView() { return R.id.movedown; }
			
	public static Integer getWlPlayView() { return R.id.wl_play; }
			
	public static Integer getWlPlayerView() { return R.id.wl_player; }
			
	public static Integer getMoveUpView() { return R.id.moveup; }
			
	public static Integer getWlRemoveView() { return R.id.wl_remove; }
			
	public static Integer getWlAddView() { return R.id.wl_add; }
			
	public static Integer getWlSwapView() { return R.id.wl_swap; }
			
	public static Integer getWlInfoView() { return R.id.wl_info; }
			
	public static Integer getBtInfoView() { return R.id.btInfo; }
			
	public static Integer getRelativeLayout1View() { return R.id.relativeLayout1; }
			
	public static Integer getListOfWordsTextView() { return R.id.list_of_words_textview; }
			
	public static Integer getWordListPanelListView() { return R.id.word_list_panel_listview; }
			
	public static Integer getThemeListPanelGridView() { return R.id.theme_list_panel_grid_view; }
			
	public static Integer getCategoryListPanelListView() { return R.id.category_list_panel_listview; }
			
	public static Integer getSRenameView() { return R.id.s_rename; }
			
	public static Integer getSRemoveView() { return R.id.s_remove; }
			
	public static Integer getEt4View() { return R.id.et4; }
			
	public static Integer getEt3View() { return R.id.et3; }
			
	public static Integer getEt2View() { return R.id.et2; }
			
	public static Integer getEt1View() { return R.id.et1; }
			
	public static Integer getGridItemLabelView() { return R.id.grid_item_label; }
	
	public static Integer getOurTweterString() { return R.string.ourTweter; }
	
	/**
	 * Builds a fresh seven-entry array on each call. Its order matches getFreeAppNameStrings index
	 * by index, so the two are read as pairs. Index 2 gives the french flag with
	 * R.string.aplikacjaFreeFR, and index 6 gives news with R.string.ourNews. Adding, removing or
	 * reordering an entry here needs the same change in the other array at the same position.
	 */
	public static Integer[] getFlagDrawables() {
		return new Integer[] {
				R.drawable.spanish,
				R.drawable.germany,
				R.drawable.french,
				R.drawable.italian,
				R.drawable.polish,
				R.drawable.russian,
				R.drawable.news
		};
	}
	
	/**
	 * Parallel to getFlagDrawables, and both hold seven entries. A loop bounded by one array's
	 * length may index the other only while the lengths stay equal.
	 */
	public static Integer[] getFreeAppNameStrings() {
		return new Integer[] {
				R.string.aplikacjaFreeSP,
				R.string.aplikacjaFreeDE,
				R.string.aplikacjaFreeFR,
				R.string.aplikacjaFreeIT,
				R.string.aplikacjaFreePL,
				R.string.aplikacjaFreeRU,
				R.string.ourNews
		};
	}
	
	public static Integer getOurPromotionsString() { return R.string.ourPromotions; }
	
	
	/**
	 * Layout ids go to Activity.setContentView or LayoutInflater.inflate. The view-id getters only
	 * find views after a layout that defines them has been inflated.
	 */
	public static Integer getMainLayout() { return R.layout.main; }
	
	public static Integer getDialogInfoLabelString() { return R.string.dialog_info_label; }
	
	public static Integer getWordListInfoDostString() { return R.string.word_list_info_dost; }
	
	public static Integer getInfoPrzykladString() { return R.string.info_przyklad; }
	
	public static Integer getInfoSynonimString() { return R.string.info_synonim; }
	
	public static Integer getInfoTematString() { return R.string.info_temat; }
	
	public static Integer getInfoSlowoString() { return R.string.info_slowo; }
	
	public static Integer getInfoKategoriaString() { return R.string.info_kategoria; }
	
	public static Integer getWordListLearningModeString() { return R.string.word_list_learning_mode; }
	
	/**
	 * Layout for the word list screen. Views such as word_list_panel_listview are looked up after
	 * it is inflated.
	 */
	public static Integer getWordListLayout() { return R.layout.wordlistlayout; }
	
	public static Integer getListaSchowkowPustaString() { return R.string.lista_schowkow_pusta; }

	public static Integer getDialogSearchLabelString() { return R.string.dialog_search_label; }

	public static Integer getNieZnalezionoFrazString() { return R.string.nie_znaleziono_fraz; }

	public static Integer getDialogLabelString() { return R.string.dialog_label; }

	public static Integer getSearchResultsZapytanieString() { return R.string.search_results_zapytanie; }

	public static Integer getWordListPanelWynikiWyszukiwaniaString() { return R.string.word_list_panel_wyniki_wyszukiwania; }

	public static Integer getSLangString() { return R.string.sLang; }

	public static Integer getMLangString() { return R.string.mLang; }

	public static Integer getRegistrationTitle2String() { return R.string.registration_title2; }

	public static Integer getRegistrationIntro2String() { return R.string.registration_intro2; }

	public static Integer getWordListPanelListaPustaString() { return R.string.word_list_panel_lista_pusta; }

	public static Integer getDialogOkString() { return R.string.dialog_ok; }

	public static Integer getSearchViewZlaFrazaString() { return R.string.search_view_zla_fraza; }

	public static Integer getSearchPlString() { return R.string.search_PL; }

	public static Integer getSearchEnString() { return R.string.search_EN; }

	public static Integer getRegistrationTitle3String() { return R.string.registration_title3; }

	public static Integer getRegistrationIntro3String() { return R.string.registration_intro3; }

	public static Integer getDialogCzyUsunacPustyString() { return R.string.dialog_czy_usunac_pusty; }

	public static Integer getLabelSchowekString() { return R.string.label_schowek; }

	public static Integer getLabelSearchResultsString() { return R.string.label_search_results; }

	public static Integer getLabelAllString() { return R.string.label_all; }

	public static Integer getLabelSchowkiString() { return R.string.label_schowki; }

	public static Integer getDialogWybierzSchowekString() { return R.string.dialog_wybierz_schowek; }

	public static Integer getDialogAnulujString() { return R.string.dialog_anuluj; }

	
	
	
	
	/**
	 * Further layout ids, each inflated the same way as getMainLayout. Row and item layouts such
	 * as itemlayout or word_list_row_layout are inflated once per list or grid cell by an adapter
	 * that uses them.
	 */
	public static Integer getHelpLayout() { return R.layout.helplayout; }
	
	public static Integer getThemeListLayout() { return R.layout.themelistlayout; }
	
	public static Integer getCategoryListLayout() { return R.layout.categorylistlayout; }
	
	public static Integer getInputDialogLayout() { return R.layout.input_dialog_layout; }
	
	public static Integer getItemLayout() { return R.layout.itemlayout; }
	
	public static Integer getWordListRowLayout() { return R.layout.word_list_row_layout; }
	
	public static Integer getAboutLayout() { return R.layout.aboutlayout; }
	
	public static Integer getAboutLayout2() { return R.layout.aboutlayout2; }
	
	public static Integer getOurAppsItemLayout() { return R.layout.ourappsitem; }
	
	public static Integer getSearchPanelLayout() { return R.layout.searchpanellayout; }
	
	public static Integer getRegisterDialogLayout() { return R.layout.register_dialog_layout; }
	
	public static Integer getThemeItemLayout() { return R.layout.themeitem; }
	
	public static Integer getSettingsPanelLayout() { return R.layout.settingspanellayout; }
	
	/**
	 * View ids again, each looked up with findViewById in whichever inflated layout defines it.
	 */
	public static Integer getImageView() { return R.id.imageView; }
	
	public static Integer getAboutGridView() { return R.id.aboutGridView; }
			
	public static Integer getTvAppVersionView() { return R.id.tvAppVersion; }
			
	public static Integer getBarPublicizeView() { return R.id.bar_publicize; }
			
	public static Integer getBarSettingsView() { return R.id.bar_settings; }
			
	public static Integer getBarHelpView() { return R.id.bar_help; }
			
	public static Integer getBarAboutView() { return R.id.bar_about; }
			
	public static Integer getBarExitView() { return R.id.bar_exit; }
			
	/**
	 * As with every getter here, nothing is looked up at run time. The method only returns the
	 * constant fixed when R was generated, so it is valid only for resources packaged with this
	 * build.
	 */
	public static Integer getBarOurAppsView() { return R.id.bar_ourapps; }
}
