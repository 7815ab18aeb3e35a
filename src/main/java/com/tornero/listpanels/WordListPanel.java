package com.tornero.listpanels;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.ResourceRegistry;
import com.tornero.GeneralActivity;
import com.tornero.SearchView;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.config.Card;
import com.tornero.config.ContentStore;
import com.tornero.navigation.ListDataSource;
import com.tornero.navigation.Navigator;
import com.tornero.settings.SettingsStore;

/**
 * Pozwala na przegl¹danie listy s³ówek, wyœwietla s³owo i t³umaczenie. (activity)
 */
public class WordListPanel extends GeneralActivity implements AdapterView.OnItemClickListener {

	// dostarcza danych dla listy s³ówek w oparciu o wybran¹ kategoriê
	ListDataSource dataSource = new ListDataSource();

	// obiekt przechowuje stan aplikacji
	ContentStore appState = ContentStore.getInstance();

	// komunikacja z interfejsem u¿ytkownika
	Handler handler = new Handler();

	// czy etykieta transkrypcji moze byc widoczna
	boolean showTranscription = false;

	// adapter dla ListView
	WordListAdapter adapter;

	boolean pronouncing = false;

	/**
	 * Looks the label up on every call, so it returns null if called before setContentView in
	 * onCreate.
	 */
	public final TextView getWordView() {
		return (TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView());
	}

	public final TextView getTranscriptionView() {
		return (TextView) findViewById(ResourceRegistry.getTransLayoutView());
	}

	// zmiana wyboru pozycji na liscie
	private void showWord(int position) {
		// aktualizuj zaznaczon¹ pozycjê/wiersz na liscie
		adapter.setSelectedPosition(position);
		// Resets the bold face that learning mode sets, so picking another word shows it in normal
		// type.
		getWordView().setTypeface(Typeface.DEFAULT);

		// wyœwietl s³owo
		getWordView().setText(dataSource.translationAt(position));

		// wyswietl transkrypcje
		String transkrypcja = "[" + dataSource.transcriptionAt(position) + "]";
		// Brackets are shown only when the transcription has non-blank text; a blank or
		// whitespace-only transcription clears the label instead.
		if (dataSource.transcriptionAt(position).trim().length() > 0) {
			getTranscriptionView().setText(transkrypcja);
		} else {
			getTranscriptionView().setText("");
		}
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through its OK button and
	 * BackDialogListener.
	 */
	private void showMessage(String komunikat, String tytul) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(komunikat).setCancelable(false)
				.setPositiveButton(getResources().getString(ResourceRegistry.getDialogOkString()), new BackDialogListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle(tytul);
		alert.setIcon(ResourceRegistry.getIconDrawable());
		alert.show();
	}

	/**
	 * Wyswietla informacje o zaznaczonym slowku.
	 */
	private void showWordInfo() {
		// Works on the row last stored in the adapter, so callers must set the selection first.
		final int pos = adapter.selectedPosition;
		String komunikat;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Details are shown only in the English to Russian direction; otherwise one fixed message
		// from the resources is shown.
		if (ContentStore.getInstance().isEnglishToRussian()) {
			Card entry = dataSource.cardAt(pos);
			komunikat = getResources().getString(ResourceRegistry.getInfoSlowoString()) + " " + entry.getBack() + "\n"
					+ "\n"
					+ getResources().getString(ResourceRegistry.getInfoTematString()) + " "
					+ appState.getUnitTitle(entry.getUnitIndex()) + "\n"
					+ getResources().getString(ResourceRegistry.getInfoKategoriaString()) + " "
					+ appState.getLessonTitle(entry.getUnitIndex(), entry.getLessonIndex());
			komunikat += "\n" + "\n"
					+ getResources().getString(ResourceRegistry.getInfoSynonimString()) + " "
					+ entry.getSynonym() + "\n"
					+ getResources().getString(ResourceRegistry.getInfoPrzykladString()) + " "
					+ entry.getExample();
			builder.setMessage(komunikat);
		} else {
			builder.setMessage(getResources().getString(ResourceRegistry.getWordListInfoDostString()));
		}
		builder.setCancelable(false).setPositiveButton(getResources().getString(ResourceRegistry.getDialogOkString()), new DismissDialogListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle(getResources().getString(ResourceRegistry.getDialogInfoLabelString()));
		alert.setIcon(ResourceRegistry.getInfoDrawable());
		alert.show();
	}

	/**
	 * Wywo³uje dialog listy schowków.
	 * 
	 */
	private void showClipboardDialog() {
		// An empty title does nothing. A non-empty one gets a clipboard list if any clipboard
		// exists, otherwise a prompt about the empty clipboard list.
		String title = adapter.getItem(adapter.selectedPosition);
		if (!title.equals("")) {
			// aby zapisaæ do tablicy schowków jeœli na liœcie s¹ schowki.
			if (ClipboardStore.getInstance().getNames().length > 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getResources().getString(ResourceRegistry.getDialogWybierzSchowekString()));
				builder.setPositiveButton(getResources().getString(ResourceRegistry.getDialogAnulujString()), new DismissOnlyListener(this));
				// -1 means no clipboard is checked when the list opens.
				builder.setSingleChoiceItems(ClipboardStore.getInstance().getNames(), -1,
						new AddToClipboardListener(this));
				builder.show();
				return;
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(getString(ResourceRegistry.getListaSchowkowJestPustaString())).setCancelable(false)
						.setPositiveButton(getResources().getString(ResourceRegistry.getDialogOkString()), new ConfirmCategoryListener(this))
						.setNegativeButton(getResources().getString(ResourceRegistry.getDialogAnulujString()), new CancelDialogListener(this));
				AlertDialog alert = builder.create();
				alert.setTitle(getString(ResourceRegistry.getAddFavouritesString()));
				alert.setIcon(ResourceRegistry.getIconDrawable());
				alert.show();
				return;
			}
		}
	}

	/**
	 * In clipboard view this opens the context menu for the stored row; otherwise it stops
	 * playback and shows the clipboard dialog.
	 */
	public void addToFavorites(View view) {	
		if (dataSource.isClipboardView()) {
			// zainicjuj kontekstowe menu z schowkami
			openContextMenu(adapter.selectedView);
		} else {
			playing = false;
			showClipboardDialog();
		}
	}

	/**
	 * Search results lead back to the search screen, and any other list leads back to the category
	 * list.
	 */
	public void goBack(View view) {
		playing = false;
		// powróæ do panelu list
		if (!appState.searchEntriesLoaded) {
			Navigator.replaceActivity(this, CategoryListPanel.class.getName());
		} else {
			// zamknij "wyniki wyszukiwania" i przejdŸ do wyszukiwania
			Navigator.replaceActivity(this, SearchView.class.getName());
		}
	}

	@Override
	public void goChangeLanguage(View view) {
		playing = false;
		// zmiana kierunku nauki
		dataSource.goChangeLanguage(this);
	}

	public void goCurrentCategory(View view) {
		playing = false;
		dataSource.goCurrentCategory(this);
	}

	@Override
	public void goHome(View view) {
		playing = false;
		dataSource.goHome(this);
	}

	@Override
	public void goPlayer(View view) {
		// The player works only in the English to Russian direction; a second press clears the flag
		// and restores the button on the UI thread through the handler.
		if (!ContentStore.getInstance().isEnglishToRussian()) {
			Navigator.showMessageDialog(
					this,
					getString(ResourceRegistry.getOdtwarzaczTrybString()),
					getString(ResourceRegistry.getDialogLabelString()));
		} else {
			try {
				if (playing) {
					playing = false;
					Button playerButton = (Button) findViewById(ResourceRegistry.getPanelPlayerButtonView());
					handler.post(new ButtonBackgroundThread(this, playerButton));
				} else {
					new PlaybackThread(this)
							.start();
				}
			} catch (Exception e) {
			}
		}
	}

	// poka¿ dostêpne ustawienia aplikacji
	@Override
	public void goSettings(View view) {
		playing = false;
		// The options button is registered for a context menu in onCreate, so this ends in
		// onCreateContextMenu with the general menu.
		view.showContextMenu();
	}

	// obs³uga reakcji na wyświetlenie okna informacyjnego.
	public void iconClicked(View view) {
		playing = false;
		// Odnajdz ListView
		ListView listView = (ListView) findViewById(ResourceRegistry.getWordListPanelListView());
		// Maps the clicked child view back to its row position in the adapter.
		int position = listView.getPositionForView(view);
		adapter.setSelectedPosition(position);
		showWordInfo();
	}

	/**
	 * Pokaz wersje polska i angielska wybranego wyrazu (Szary Tryb).
	 * 
	 * @param view
	 *            : obiekt TextView
	 */
	public void labelClicked(View view) {
		// A fresh store is loaded on each click, so the current learning mode setting applies
		// here.
		SettingsStore store = new SettingsStore();
		store.loadSettings(this);
		playing = false;
		// Odnajdz ListView
		ListView listView = (ListView) findViewById(ResourceRegistry.getWordListPanelListView());
		// wybierz i wyœwietl zaznaczone s³owo
		showWord(listView.getPositionForView(view));
		// Learning mode replaces the word that showWord just set with a bold placeholder and hides
		// the transcription; showTranslation reveals them again.
		if (store.isLearningModeActive()) {
			// szary tryb jest aktywny
			getWordView().setTypeface(Typeface.DEFAULT_BOLD);
			getWordView().setText(getString(ResourceRegistry.getWordListLearningModeString()));
			getTranscriptionView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Tworzy menu kontekstowe dla przycisku opcji lub wybranego slowka. Poza trybem
	 * schowka klikniecie slowka pokazuje dialog wyboru schowka.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		playing = false;
		// True only for the options button; any other view is a list row.
		boolean showGeneralOptions = view == findViewById(ResourceRegistry.getPanelOptionButtonView());
		// Napompuj kontekstowe menu z opcjami dla words
		MenuInflater inflater = getMenuInflater();
		// jezeli nie kliknieto przycisku opcji ustaw aktualne slowo
		if (!showGeneralOptions) {
			// Odnajdz ListView
			ListView listView = (ListView) findViewById(ResourceRegistry.getWordListPanelListView());
			// The row is stored before a menu is built, so info, remove and move act on the
			// long-pressed word.
			int position = listView.getPositionForView(view);
			adapter.setSelectedPosition(position);

			((TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView())).setText(dataSource.translationAt(position));
			((TextView) findViewById(ResourceRegistry.getTransLayoutView())).setText(dataSource
					.transcriptionAt(position));
		}
		// menu dla przycisku opcji lub w trybie schowka, w przeciwnym razie dialog schowka
		if (showGeneralOptions || dataSource.isClipboardView()) {
			int menuId;
			// Jesli uzytkownik kliknie przycisk opcje
			if (showGeneralOptions) {
				// wyswietli menu ogolne
				menuId = ResourceRegistry.getEmptyMenu();
			} else {
				if (dataSource.isClipboardView()) {
					// menu swoich s³ówek
					menuId = ResourceRegistry.getSchowekWordListContextMenu();
				} else {
					// menu zwyk³ych s³ów
					menuId = ResourceRegistry.getWordListContextMenu();
				}
			}
			inflater.inflate(menuId, menu);
			super.onCreateContextMenu(menu, view, menuInfo);
		} else {
			// pokaz listê schowkow
			showClipboardDialog();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceRegistry.getWordListLayout());
		appState.setListLevel(2);
		// Needed so the long press or goSettings on the options button reaches
		// onCreateContextMenu.
		registerForContextMenu(this.findViewById(ResourceRegistry.getPanelOptionButtonView()));

		// sciezka do biezacej kategorii
		TextView pathBatCurrentCategory = (TextView) findViewById(ResourceRegistry.getWordListPanelPathBatCategoryButtonView());
		// For search results the label shows the query text instead of the category path.
		if (!appState.searchEntriesLoaded) {
			pathBatCurrentCategory.setText(dataSource.summaryText(this));
		} else {
			// ustaw wiadomosc jezeli srodowisko do przegl¹dania wyników wyszukiwania
			pathBatCurrentCategory.setText(getString(ResourceRegistry.getSearchResultsZapytanieString()) + " "
					+ appState.searchPhrase);
		}

		// tytul listy
		TextView tekstThemeTextView = (TextView) findViewById(ResourceRegistry.getThemeTextView());
		if (!appState.searchEntriesLoaded) {
			tekstThemeTextView.setText(dataSource.headerTitle(this));
		} else {
			tekstThemeTextView.setText(getResources().getString(ResourceRegistry.getWordListPanelWynikiWyszukiwaniaString()));
		}

		Button languageButton = (Button) findViewById(ResourceRegistry.getPanelZjButtonView());
		LinearLayout layout = (LinearLayout) findViewById(ResourceRegistry.getTextView1View());
		TextView wordView = (TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView());
		// Outside the English to Russian direction the button row is hidden and the word label
		// takes the full screen width.
		if (ContentStore.getInstance().isEnglishToRussian()) {
			languageButton.setText(ResourceRegistry.getMLangString());
		} else {
			languageButton.setText(ResourceRegistry.getSLangString());
			// ukryj przyciski, zostaje tylko etykieta slowa
			layout.setVisibility(View.GONE);

			// etykieta slowa na cala szerokosc ekranu
			Display display = getWindowManager().getDefaultDisplay();
			wordView.setWidth(display.getWidth());
		}

		ListView listViewList = (ListView) findViewById(ResourceRegistry.getWordListPanelListView());
		adapter = new WordListAdapter(this, this, ResourceRegistry.getWordListRowLayout(),
				ResourceRegistry.getListOfWordsTextView(), dataSource.loadItemTitles(this));
		listViewList.setAdapter(adapter);
		listViewList.setDivider(new ColorDrawable(Color.DKGRAY));
		// A height of 0 keeps the divider from being drawn.
		listViewList.setDividerHeight(0);

		// sprawdŸ, czy musz¹ byæ widoczne etykiety t³umaczenia i eufonii
		SettingsStore store = SettingsStore.getInstance();
		store.loadSettings(this);
		// The transcription is allowed only when its setting is on and the list runs English to Russian.
		// showTranslation checks this flag later.
		showTranscription = store.isTranscriptionActive() && appState.isEnglishToRussian();
		
		if(!store.isTranslationActive()){
			getWordView().setVisibility(View.GONE);
		}
		
		if (!showTranscription)
			getTranscriptionView().setVisibility(View.GONE);

		// w schowku z zapamietana pozycja pokaz ja, inaczej pierwsza pozycje lub komunikat o pustej liscie
		if ((adapter.getCount() > 0)
				&& !((appState.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) && ClipboardStore.getInstance().selectedIndex != 0)) {
			((TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView())).setText(dataSource.translationAt(0));
			TextView textView = (TextView) findViewById(ResourceRegistry.getTransLayoutView());
			String eufonia = "[" + dataSource.transcriptionAt(0) + "]";
			if (dataSource.transcriptionAt(0).length() > 0) {
				textView.setText(eufonia);
			} else {
				textView.setText("");
			}
			// konfiguruje ustawienia
			SettingsStore.getInstance().loadSettings(this);
		} else if ((adapter.getCount() > 0)
				&& ((appState.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) && ClipboardStore.getInstance().selectedIndex != 0)) {
			((TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView())).setText(dataSource
					.translationAt(ClipboardStore.getInstance().selectedIndex));
			TextView textView = (TextView) findViewById(ResourceRegistry.getTransLayoutView());
			String eufonia = "";
			if (dataSource.transcriptionAt(ClipboardStore.getInstance().selectedIndex).length() > 0) {
				eufonia = "[" + dataSource.transcriptionAt(ClipboardStore.getInstance().selectedIndex) + "]";
			}
			// wyœwietl transkrypcjê
			textView.setText(eufonia);
			SettingsStore.getInstance().loadSettings(this);
			// For example, selectedIndex 3 shows row 3, marks it selected and scrolls to it.
			adapter.setSelectedPosition(ClipboardStore.getInstance().selectedIndex);
			listViewList.setSelection(ClipboardStore.getInstance().selectedIndex);
			// The remembered row is used once; the next opening starts from the first row.
			ClipboardStore.getInstance().selectedIndex = 0;
		} else {
			// wyœwietl komunikaty o braku danych
			((TextView) findViewById(ResourceRegistry.getWordListPanelTranslateTextView())).setText(getResources()
					.getString(ResourceRegistry.getWordListPanelListaPustaString()));
			((TextView) findViewById(ResourceRegistry.getTransLayoutView())).setText(getResources().getString(ResourceRegistry.getWordListPanelListaPustaString()));
			// A dialog appears only for an empty clipboard or an empty search. An empty ordinary
			// category shows only the labels.
			if (dataSource.isClipboardView() && !appState.searchEntriesLoaded) {
				showMessage(getString(ResourceRegistry.getListaSchowkowPustaString()), getString(ResourceRegistry.getDialogLabelString()));
			} else if (appState.searchEntriesLoaded) {
				showMessage(getString(ResourceRegistry.getNieZnalezionoFrazString()), getString(ResourceRegistry.getDialogLabelString()));
			}
		}
		listViewList.setClickable(true);
		listViewList.setFocusable(true);
		listViewList.setItemsCanFocus(true);
		listViewList.setFocusableInTouchMode(true);
		listViewList.setTextFilterEnabled(false);
		listViewList.setOnItemClickListener(this);
		// w trybie schowka zmien ikone przycisku
		if (dataSource.isClipboardView()) {
			((Button) findViewById(ResourceRegistry.getButton100View()))
					.setBackgroundResource(ResourceRegistry
							.getRefreshIconDrawable());
			if (ContentStore.soundEnabled) {
				ContentStore.soundEnabled = false;
			}
		}

		// Applied last, so the placeholder overrides any word set above.
		if (store.isLearningModeActive()) {
			// szary tryb jest aktywny
			getWordView().setText(getString(ResourceRegistry.getWordListLearningModeString()));
			getWordView().setTypeface(Typeface.DEFAULT_BOLD);
			getTranscriptionView().setVisibility(View.GONE);
		}

	}

	/**
	 * Obluga opcji pokazujacej informacje co zrobiæ z wybranym s³ówkiem
	 * 
	 * @param item
	 *            dzia³ania
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// w zale¿noœci od wybranego w menu kontekstowym opcji
		if (item.getItemId() == ResourceRegistry.getWlInfoView()) {
			// Remove and move act on the row stored by onCreateContextMenu, then restart the
			// activity to reload the list.
			showWordInfo();
		} else
		if (item.getItemId() == ResourceRegistry.getWlSwapView()) {
			// Zamieñ miejscami s³ówka Pol <->Ang.
			dataSource.goChangeLanguage(this);
		} else if (item.getItemId() == ResourceRegistry.getWlAddView()) {
			// dodaj item do listy schowków
			showClipboardDialog();
		} else if (item.getItemId() == ResourceRegistry.getWlRemoveView()) {
			// usunij item ze schowka
			ClipboardStore.getInstance().getClipboard(ContentStore.getInstance().getCurrentLessonIndex())
					.removeEntry(this, dataSource.keyAt(adapter.selectedPosition));
			dataSource.restartActivity(this);
		} else if (item.getItemId() == ResourceRegistry.getMoveUpView()) {
			ClipboardStore.getInstance().moveUp(adapter.selectedPosition, this);
			dataSource.restartActivity(this);
		} else if (item.getItemId() == ResourceRegistry.getWlPlayerView()) {
			// wykonaj funkcje przycisku player
			goPlayer(null);
		} else if (item.getItemId() == ResourceRegistry.getWlPlayView()) {
			// odtwórz wymowê s³ówka
			playWord(null);
		} else if (item.getItemId() == ResourceRegistry.getMoveDownView()) {
			ClipboardStore.getInstance().moveDown(adapter.selectedPosition, this);
			dataSource.restartActivity(this);
		} else {
			super.onContextItemSelected(item);
		}
		// Every item counts as handled, including ones passed to the superclass.
		return true;
	}

	@Override
	protected void onDestroy() {
		// The playback flag is cleared on every exit path, and also before navigation and menus.
		playing = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			playing = false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		playing = false;
		super.onPause();
	}

	@Override
	public void onRestart() {
		playing = false;
		super.onRestart();
	}

	@Override
	public void onStop() {
		playing = false;
		super.onStop();
	}

	// Thread pozwalajac na odtworzenie wyrazow
	Thread playerThread = null;
	boolean playing = false;

	/**
	 * Uruchamia watek odtwarzania zaznaczonego slowka.
	 * 
	 * @param view
	 *            - przycisk pozycji bazowej, jeœli wywo³ania jest dla dzia³añ
	 *            kontekstowych.
	 */
	public void playWord(View view) {
		// Each call starts a new thread, and one still running is not stopped here. The field
		// keeps only the latest thread.
		PronunciationThread playerThread = new PronunciationThread(this);
		this.playerThread = playerThread;
		playerThread.start();
	}

	public void showTranslation(View view) {
		// pokaz zaznaczone slowko i transkrypcje
		showWord(adapter.selectedPosition);
		// The transcription is revealed only when onCreate allowed it.
		if (showTranscription)
			getTranscriptionView().setVisibility(View.VISIBLE);
	}
}
