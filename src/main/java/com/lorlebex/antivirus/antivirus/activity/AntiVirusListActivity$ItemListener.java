/*
 * Keeps the AntiVirusListActivity it is given, serving as the VirusListAdapter item listener that
 * loadScanData installs.
 */
package com.lorlebex.antivirus.antivirus.activity;

import unnamed.VirusListAdapter;

public class AntiVirusListActivity$ItemListener implements VirusListAdapter.VirusItemListener
{
    public final AntiVirusListActivity activity;

    public AntiVirusListActivity$ItemListener(AntiVirusListActivity activity)
    {
        this.activity = activity;
    }
}
