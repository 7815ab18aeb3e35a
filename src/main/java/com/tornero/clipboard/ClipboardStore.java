/*
 * Keeps the app's single list of clipboards, backed by one file per clipboard in a private
 * directory. reload rebuilds the list from the directory listing and loads each file through
 * Clipboard.load. create, delete and rename change the file first and update the in-memory list
 * only when that succeeds, while Clipboard.save writes the contents. moveUp and moveDown treat
 * ContentStore's current lesson index as a clipboard index. The public focusIndex and
 * selectedIndex fields are shared state written from outside, and Clipboard writes selectedIndex.
 */
package com.tornero.clipboard;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tornero.config.ContentStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class ClipboardStore
{
    /**
     * Eagerly created singleton, so every caller shares this list and both index fields.
     */
    private static final ClipboardStore instance = new ClipboardStore();
    private ArrayList<Clipboard> clipboards = new ArrayList<>();
    /**
     * Passed to Context.getDir, which creates the directory if it is absent; reload treats every
     * file in it as a clipboard.
     */
    private String directoryName = "schowki";
    public int focusIndex = 0;
    public int selectedIndex = 0;

    /**
     * Looks in the directory listing rather than the loaded list, so a file that is not yet
     * reloaded still counts. Any exception, such as a null listing, yields false.
     */
    private boolean hasFile(Activity context, String name)
    {
        try
        {
            boolean has = false;
            File dir = context.getDir(directoryName, Context.MODE_PRIVATE);
            String[] files = dir.list();

            for (int i = 0; i < files.length; i++)
            {
                if (files[i].equals(name))
                {
                    has = true;
                    break;
                }
            }
            return has;
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    public static ClipboardStore getInstance()
    {
        return instance;
    }

    public final int size()
    {
        return clipboards.size();
    }

    public final File getDirectory(Activity context)
    {
        File dir = context.getDir(directoryName, Context.MODE_PRIVATE);
        return dir;
    }

    public final File getFile(Activity context, String name)
    {
        File dir = context.getDir(directoryName, Context.MODE_PRIVATE);
        File f = new File(dir, name);
        return f;
    }

    /**
     * Clears first, so if listing fails the store stays empty. Clipboards appear in the order
     * File.list returns, and that order is not guaranteed to be sorted.
     */
    public final void reload(Activity context)
    {
        clipboards.clear();
        try
        {
            String[] files = getDirectory(context).list();
            Log.i("SCHOWEK", "LISTA");
            for (int i = 0; i < files.length; i++)
            {
                Clipboard schowek = new Clipboard(files[i]);

                File f = new File(getDirectory(context), files[i]);

                // load catches its own errors, so an unreadable file does not stop the loop, and
                // its clipboard is still added.
                schowek.load(f);
                Log.i("SCHOWEK", files[i] + " loaded");

                clipboards.add(schowek);
            }
        }
        catch (Exception ex)
        {
            Log.i("ERROR", ex.getMessage());
        }
    }

    /**
     * Returns the new empty clipboard, appended at the end, or null when a file of that name
     * already exists or creating it fails. An empty file matches a clipboard with no keys.
     */
    public final Clipboard create(Activity context, String name)
    {
        try
        {
            Clipboard clipboard = null;
            
            if (!hasFile(context, name))
            {
                Log.i("SCHOWKI", "CREATE FILE");
                
                File f = getFile(context, name);
                f.createNewFile();
                clipboard = new Clipboard(name);
                clipboards.add(clipboard);
            }
            // CLIPBARD OBJECT OR NULL
            return clipboard;
        }
        catch (FileNotFoundException ex)
        {
            Log.i("SCHOWKI", "WARNING");
            return null;
        }
        catch (Exception ex)
        {
            Log.i("SCHOWKI", "ANOTHER WARNING");
            return null;
        }
    }

    /**
     * Exact-name linear search; returns the first match or null.
     */
    public final Clipboard findByName(String name)
    {
        for (int i = 0; i < clipboards.size(); i++)
        {
            if (clipboards.get(i).getName().equals(name))
            {
                return clipboards.get(i);
            }
        }
        return null;
    }

    public final Clipboard getClipboard(int index)
    {
        return clipboards.get(index);
    }

    /**
     * Names in list order, which is the same order that getClipboard indexes.
     */
    public final String[] getNames()
    {
        String[] names = new String[clipboards.size()];
        for (int i = 0; i < clipboards.size(); i++)
        {
            names[i] = clipboards.get(i).getName();
        }
        return names;
    }

    /**
     * Removes the list entry only if the file was actually deleted, so a failed delete leaves both
     * in place and returns false.
     */
    public final boolean delete(Activity context, String name)
    {
        try
        {
            File f = getFile(context, name);
            boolean d = f.delete();

            if (d)
            {
                for (int i = 0; i < clipboards.size(); i++)
                {
                    if (clipboards.get(i).getName().equals(name))
                    {
                        clipboards.remove(i);
                        break;
                    }
                }
            }
            return d;
        }
        catch (Exception ex)
        {
            Log.i("SCHOWEK", "WYSTPI BD PRZY USUWANIU SCHOWKA");
            return false;
        }
    }

    /**
     * Refuses a newName that is already loaded. Otherwise it deletes the old file and, if that
     * worked, renames the matching clipboard and saves it under the new name. Returns false when
     * the old file can't be deleted or no loaded clipboard has oldName.
     */
    public final boolean rename(Activity context, String oldName, String newName)
    {
        try
        {
            for (int i = 0; i < clipboards.size(); i++)
            {
                if (clipboards.get(i).getName().equals(newName))
                {
                    return false;
                }
            }

            Log.i("remane", "2");
            File f = getFile(context, oldName);
            boolean d = f.delete();
            Log.i("remane", "3");
            if (d)
            {
                for (int i = 0; i < clipboards.size(); i++)
                {
                    if (clipboards.get(i).getName().equals(oldName))
                    {
                        clipboards.get(i).setName(newName);
                        clipboards.get(i).save(context);
                        return true;
                    }
                }
            }
            Log.i("remane", "4");
            return false;
        }
        catch (Exception ex)
        {
            Log.i("SCHOWEK", "WYST\ufffdPI\ufffd B\ufffd\ufffdD PRZY USUWANIU SCHOWKA");
            return false;
        }
    }

    /**
     * The clipboard is chosen by the current lesson index, because CategoryListPanel stores a
     * tapped row's position there. Clipboard.moveUp updates selectedIndex and saves.
     */
    public final void moveUp(int idx, Activity context)
    {
        getClipboard(ContentStore.getInstance().getCurrentLessonIndex()).moveUp(idx, context);
    }

    public final void moveDown(int idx, Activity context)
    {
        getClipboard(ContentStore.getInstance().getCurrentLessonIndex()).moveDown(idx, context);
    }
}
