/*
 * Holds one named, ordered list of cards and persists it as a file of card keys. load reads the
 * file as consecutive ints and resolves each key through the ContentStore singleton. save rewrites
 * the file named after the clipboard in ClipboardStore's directory, in list order. Every mutating
 * method except setName ends with save, and moveUp and moveDown also store the moved card's new
 * position in ClipboardStore.selectedIndex.
 */
package com.tornero.clipboard;

import android.app.Activity;
import android.util.Log;

import com.tornero.config.Card;
import com.tornero.config.ContentStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class Clipboard
{
    /**
     * Cards in display order; save stores only their keys, in this same order.
     */
    private ArrayList<Card> entries = new ArrayList<>();
    /**
     * Also the file name save writes to, so after setName the next save writes a file under the
     * new name.
     */
    private String name = "";

    public Clipboard(String name)
    {
        this.name = name;
    }

    public final int size()
    {
        return entries.size();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    /**
     * Clears the list first, so a read that fails partway leaves only the cards read before the
     * failure; the exception is logged and not rethrown.
     */
    public final void load(File file)
    {
        try
        {
            int key;
            Card card;
            ContentStore app = ContentStore.getInstance();
            entries.clear();
            DataInputStream stream = new DataInputStream(new FileInputStream(file));
            // available() is the end test, and each readInt consumes four bytes, so a 12-byte file
            // yields three cards.
            while (stream.available() > 0)
            {
                key = stream.readInt();

                card = app.getCard(key);
                entries.add(card);
            }
            stream.close();
        }
        catch (Exception ex)
        {
            Log.i("INFO", ex.getMessage());
        }
    }

    /**
     * Deletes the file for this name and writes a new one, so a successful save leaves exactly the
     * current keys, four bytes each.
     */
    public final void save(Activity context)
    {
        try
        {
            ClipboardStore clipboards = ClipboardStore.getInstance();

            clipboards.getFile(context, name).delete();

            File file = new File(clipboards.getDirectory(context), name);

            DataOutputStream stream = new DataOutputStream(new FileOutputStream(file));
            for (int i = 0; i < entries.size(); i++)
            {
                stream.writeInt(entries.get(i).getKey());
            }
            stream.close();
        }
        catch (Exception ex)
        {
            Log.i("INFO", ex.getMessage());
        }
    }

    public final Card getEntry(int index)
    {
        return entries.get(index);
    }

    /**
     * Appends at the end and saves straight away.
     */
    public final void addEntry(Activity context, int key)
    {
        ContentStore store = ContentStore.getInstance();

        entries.add(store.getCard(key));
        save(context);
    }

    /**
     * Removes only the first card with a matching key; an absent key leaves the list unchanged but
     * still rewrites the file.
     */
    public final void removeEntry(Activity context, int key)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            if (entries.get(i).getKey() == key)
            {
                entries.remove(i);
                break;
            }
        }
        save(context);
    }

    /**
     * For index 3, cards 2 and 3 swap places and selectedIndex becomes 2; index 0 is a no-op and
     * nothing is saved.
     */
    public final void moveUp(int index, Activity context)
    {
        if (index != 0)
        {
            Card akt = entries.get(index);
            Card up = entries.get(index - 1);

            entries.set(index - 1, akt);
            entries.set(index, up);

            ClipboardStore.getInstance().selectedIndex = index - 1;
            save(context);
        }
    }

    /**
     * Mirror of moveUp: for index 1 in a four-card list, cards 1 and 2 swap and selectedIndex
     * becomes 2; the last index is a no-op.
     */
    public final void moveDown(int index, Activity context)
    {
        if (index != entries.size() - 1)
        {
            Card akt = entries.get(index);
            Card down = entries.get(index + 1);

            entries.set(index + 1, akt);
            entries.set(index, down);

            ClipboardStore.getInstance().selectedIndex = index + 1;
            save(context);
        }
    }
}
