/*
 * Lets the user apply this theme package to one of fourteen home-screen launchers picked from a
 * grid. onCreateView inflates the layout and keeps the grid, and onActivityCreated then fills the
 * item list, attaches the adapter and wires the item and cancel listeners, so it needs the view to
 * exist already. Each tapped grid position chooses one launcher branch. That branch either hands
 * the package name to the launcher through an intent or broadcast, or opens a store link from
 * string resources when the launcher is missing.
 */
package com.selvevo.theme.skullsd.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.selvevo.theme.skullsd.R;
import com.selvevo.theme.skullsd.adapter.ApplyLauncherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The Fragment holds no launcher state of its own; every tap builds fresh intents from resources
 * and the host activity.
 */
public class ApplyLauncherFragment extends Fragment { 
	
	private Button btnCancel;
    /**
     * Assigned in onCreateView and used in onActivityCreated, so it is null before the view is
     * inflated.
     */
    GridView gridView;
    /**
     * Only the list's size matters to the click logic, which switches on the grid position, not on
     * the stored value; the adapter decides what each entry displays.
     */
    private final List<Integer> applyLauncher = new ArrayList<Integer>();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container_launcher, Bundle savedInstanceState) {      
    	// With a null root the layout's own root layout params are not applied against a parent,
    	// and the view is not attached here; the framework attaches the returned view to the
    	// container.
    	View view = inflater.inflate(R.layout.apply_launcher_behind, null);
    	// The grid id must exist in this layout or gridView stays null and the setAdapter call in
    	// onActivityCreated throws.
    	gridView = view.findViewById(R.id.grid);
    	return view;
    }
            
    @Override 
    public void onActivityCreated(Bundle savedInstanceState){ 
    	super.onActivityCreated(savedInstanceState);
        
        // Fourteen entries give positions 0 to 13, one per switch case below; a position with no
        // matching case falls out of the switch and does nothing.
        applyLauncher.add(0);
        applyLauncher.add(1);
        applyLauncher.add(2);
        applyLauncher.add(3);
        applyLauncher.add(4);
        applyLauncher.add(5);
        applyLauncher.add(6);
        applyLauncher.add(7);
        applyLauncher.add(8);
        applyLauncher.add(9);
        applyLauncher.add(10);
        applyLauncher.add(11);
        applyLauncher.add(12);
        applyLauncher.add(13);
        
        // The host activity serves as the adapter's context, so this must run while the fragment
        // is attached.
        ApplyLauncherAdapter adapter = new ApplyLauncherAdapter(getActivity(), applyLauncher);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
        	@Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) 
            { 
        		// Most branches follow the same shape: build a launcher-specific intent, try
        		// startActivity, and on ActivityNotFoundException open that launcher's store link
        		// with ACTION_VIEW and show the all_market toast.
        		switch (position)
        		{
        		case 0:
        		{
        	 		// The theme is passed by action and extras only, with no target package set,
        	 		// so any activity declaring this action can resolve it.
        	 		Intent apex = new Intent("com.anddoes.launcher.SET_THEME");
        	 		// This branch sends the running app's package name, whereas most branches read
        	 		// the package_name string resource instead.
        	 		apex.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getActivity().getPackageName());
        	 		apex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	 		
        	 		// The finish_apply toast is shown only after startActivity returns without
        	 		// throwing.
        	 		try { 
        	 			startActivity(apex); 	 		
        	 			Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show(); 
        	 		}
        	 		catch (ActivityNotFoundException e) { 
	        	 		Intent apex_market = new Intent(Intent.ACTION_VIEW);  										
	        	 		apex_market.setData(Uri.parse(getResources().getString(R.string.launcher_apex_market)));
	        	 		startActivity(apex_market);
	        	 		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();
        	 		}
        	 		
        	 		break;
        		}
        		case 1:
        		{
        	 		// Here the package is sent as the icon theme package extra, alongside a fixed
        	 		// theme-type extra.
        	 		Intent nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME"); 							
            		// Limiting resolution to one package means the request throws
            		// ActivityNotFoundException when that package is absent, which sends control
            		// to the store fallback.
            		nova.setPackage("com.teslacoilsw.launcher"); 											
            		nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO"); 					
            		nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getResources().getString(R.string.package_name)); 
            		
            		try { 
            			startActivity(nova); 
            		}
            		catch (ActivityNotFoundException e) {	
            			Intent nova_market = new Intent(Intent.ACTION_VIEW);  										
            			nova_market.setData(Uri.parse(getResources().getString(R.string.launcher_nova_market))); 
            			startActivity(nova_market); 
            			Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
            		}
            		
            		break;
        		}
        		case 2:
            	{
            		// FLAG_ACTIVITY_NEW_TASK starts the launcher's activity in its own task rather
            		// than stacking it on this one.
            		Intent aviate = new Intent("com.tul.aviate.SET_THEME"); 							
            		aviate.putExtra("THEME_PACKAGE", getResources().getString(R.string.package_name)); 
            		aviate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            		
            		try { 
            			startActivity(aviate);
            		} 
            		catch (ActivityNotFoundException e) { 
			       		Intent aviateMarket = new Intent(Intent.ACTION_VIEW);  										
			       		aviateMarket.setData(Uri.parse(getResources().getString(R.string.launcher_aviate_market))); 
			       		startActivity(aviateMarket); 
			       		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();
            		}
            		
            		break; 
            	}
            	case 3: 
            	{
            		// No FLAG_ACTIVITY_NEW_TASK is added here, so the target activity starts in
            		// the current task.
            		Intent adw = new Intent("org.adw.launcher.SET_THEME");
            		adw.putExtra("org.adw.launcher.theme.NAME", getResources().getString(R.string.package_name));
                	
					try{
						startActivity(adw);
					}
					catch (ActivityNotFoundException e) { 
						Intent adw_market = new Intent(Intent.ACTION_VIEW);  										
						adw_market.setData(Uri.parse(getResources().getString(R.string.launcher_adw_market))); 
						startActivity(adw_market);
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
					} 
					
					// Runs on both the success and store paths, so the host activity closes
					// whenever position 3 is tapped, unlike every other branch.
					getActivity().finish();
					
					break;
            	}
                case 4:
                {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity, which is how this branch decides whether the launcher is installed
                    // instead of catching an exception.
                    Intent al = getActivity().getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");
                    // The extra is added to the launcher's own main entry intent, so the theme
                    // request travels with a plain launch of that app.
                    if(al != null) {
                       al.putExtra("apply_icon_pack", getResources().getString(R.string.package_name));
                       startActivity(al);
                    } else {
                        Intent al_market = new Intent(Intent.ACTION_VIEW);
                        al_market.setData(Uri.parse(getResources().getString(R.string.launcher_al_market)));
                        startActivity(al_market);
                        Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();    
                    }                   
                    break;
                }
                case 5:
            	{
	                // The package name travels in a plain package extra.
	                Intent smart = new Intent("ginlemon.smartlauncher.setGSLTHEME"); 							
	        		smart.putExtra("package", getResources().getString(R.string.package_name)); 
	        		smart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 		
	        		
	        		try { 
	        			startActivity(smart);
	        		} 
	        		catch (ActivityNotFoundException e) { 
			       		Intent smartMarket = new Intent(Intent.ACTION_VIEW);  									
			       		smartMarket.setData(Uri.parse(getResources().getString(R.string.launcher_smart_market)));
			       		startActivity(smartMarket);
			       		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
	        		}
	        		
	        		break; 
            	}     		 
                case 6:
                {
                	// This intent is used both as the installed check and as the intent launched
                	// at the end of the branch.
                	Intent mGOLauncher = getActivity().getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex"); 
                   	if (mGOLauncher != null) { 
                   		// The theme is delivered as a broadcast rather than an activity, so no
                   		// ActivityNotFoundException can arise and no try block is needed.
                   		Intent go=new Intent("com.gau.go.launcherex.MyThemes.mythemeaction"); 
                   		go.putExtra("type", 1);
                   		go.putExtra("pkgname", getResources().getString(R.string.package_name));
                   		getActivity().sendBroadcast(go); 
                   		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show(); 
                   		
                   		// Launched after the broadcast and toast, which brings the launcher to the
                   		// front once the request has been sent.
                   		startActivity(mGOLauncher); 
                   	} 
                   	else {
	                    Intent go_market = new Intent(Intent.ACTION_VIEW);  										
		        		go_market.setData(Uri.parse(getResources().getString(R.string.launcher_go_market)));
		        		startActivity(go_market);
		        		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();
                   	}
                   	
                   	break;
                }   
                case 7: {
                	// This action targets a theme settings screen and reuses the same theme-name
                	// extra key as the position 3 branch.
                	Intent atomApply = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
                    // Like position 1, the fixed package makes a missing launcher throw
                    // ActivityNotFoundException instead of matching another app.
                    atomApply.setPackage("com.dlto.atom.launcher");
                    atomApply.putExtra("org.adw.launcher.theme.NAME", getResources().getString(R.string.package_name));
                    atomApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    
                    try { 
                    	startActivity(atomApply); 					
                    }
                    catch (ActivityNotFoundException e) { 
                    	Intent atom_market = new Intent(Intent.ACTION_VIEW);            
                    	atom_market.setData(Uri.parse(getResources().getString(R.string.launcher_atom_market)));
                    	startActivity(atom_market); 
                    	Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();
                    }
                    
                    break;
                }
            	case 8: 
                {
                	// Sends the package along with the display name from app_name, so the launcher
                	// receives both identifiers.
                	Intent kkApply = new Intent("com.kk.launcher.APPLY_ICON_THEME");
					kkApply.putExtra("com.kk.launcher.theme.EXTRA_PKG", getResources().getString(R.string.package_name));
					kkApply.putExtra("com.kk.launcher.theme.EXTRA_NAME",getResources().getString(R.string.app_name));
					kkApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					try { 
						startActivity(kkApply); 
					}
					catch (ActivityNotFoundException e) { 
						Intent kk_market = new Intent(Intent.ACTION_VIEW);              	
	                	kk_market.setData(Uri.parse(getResources().getString(R.string.launcher_kk_market)));
	                	startActivity(kk_market);
	                	Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
					}
					
					break;
                }
            	case 9: 
                {
                	// The null second argument is a null data Uri, so only the action and extras
                	// identify the request.
                	Intent llApply = new Intent("com.l.launcher.APPLY_ICON_THEME", null);
                    llApply.putExtra("com.l.launcher.theme.EXTRA_PKG", getActivity().getPackageName());
					llApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					try { 
						startActivity(llApply);
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show(); 
					} 
					catch (ActivityNotFoundException e) { 
						Intent ll_market = new Intent(Intent.ACTION_VIEW);             
						ll_market.setData(Uri.parse(getResources().getString(R.string.launcher_ll_market))); 
						startActivity(ll_market); 
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();    
					}
					
					break;
                }
            	case 10: 
                {
                	// The running app's package name is sent under the icontheme extra, and
                	// finish_apply is shown only if the activity starts.
                	Intent lucidApply = new Intent("com.powerpoint45.action.APPLY_THEME", null);
                    lucidApply.putExtra("icontheme", getActivity().getPackageName());
					lucidApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					try { 
						startActivity(lucidApply);
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show(); 
					} 
					catch (ActivityNotFoundException e) { 
				     	Intent lucid_market = new Intent(Intent.ACTION_VIEW);              	
						lucid_market.setData(Uri.parse(getResources().getString(R.string.launcher_lucid_market))); 
						startActivity(lucid_market); 
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();    
					}
					
					break;
                }
            	case 11: 
                {
                	// Same extra layout as position 8: package from package_name and display name
                	// from app_name, each under its own key.
                	Intent slApply = new Intent("com.s.launcher.APPLY_ICON_THEME");
					slApply.putExtra("com.s.launcher.theme.EXTRA_PKG", getResources().getString(R.string.package_name));
					slApply.putExtra("com.s.launcher.theme.EXTRA_NAME", getResources().getString(R.string.app_name));
					slApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					try { 
						startActivity(slApply); 
					} 
					catch (ActivityNotFoundException e) { 
				     	Intent sl_market = new Intent(Intent.ACTION_VIEW);               	
						sl_market.setData(Uri.parse(getResources().getString(R.string.launcher_sl_market))); 
						startActivity(sl_market); 
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
					}
					
					break;
                }	
            	case 12:
                {
                    // Presence is checked through the launch intent, as in positions 4, 6 and 13,
                    // rather than through an exception.
                    Intent mSoloLauncher = getActivity().getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
                    
                    if (mSoloLauncher != null) {
                       Intent solo = new Intent("home.solo.launcher.free.APPLY_THEME");        
                       solo.putExtra("EXTRA_PACKAGENAME", getResources().getString(R.string.package_name));
                       
                       solo.putExtra("EXTRA_THEMENAME", getResources().getString(R.string.app_name));
                       // The theme package and name go out by broadcast, and the launcher is then
                       // brought forward with its launch intent below.
                       getActivity().sendBroadcast(solo);
                      
                       Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show(); 
                      
                       startActivity(mSoloLauncher);
                    } 
                   	else 
                   	{
                       Intent solo_market = new Intent(Intent.ACTION_VIEW);                	
                       solo_market.setData(Uri.parse(getResources().getString(R.string.launcher_solo_market)));
                       startActivity(solo_market);
                       Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show();
                   	}
                    
                    break;
                }
                case 13: 
                {
                	// A null result means no launchable package, which routes to the store branch.
                	Intent tsfApply = getActivity().getPackageManager().getLaunchIntentForPackage("com.tsf.shell");
                	
					if (tsfApply != null) {
						// ACTION_MAIN with an explicit component is sent as a broadcast, not
						// started as an activity, and carries no theme extras.
						Intent tsf = new Intent(Intent.ACTION_MAIN);
						tsf.setComponent(new ComponentName("com.tsf.shell","com.tsf.shell.ShellActivity"));
						getActivity().sendBroadcast(tsf);
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
						// The launcher's main entry intent runs last, after the broadcast and the
						// finish_apply toast.
						startActivity(tsfApply); 
					} else {
						Intent tsf_market = new Intent(Intent.ACTION_VIEW);           	
						tsf_market.setData(Uri.parse(getResources().getString(R.string.launcher_tsf_market)));
						startActivity(tsf_market);
						Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.all_market), Toast.LENGTH_SHORT).show(); 
					}
					
					break;
                }  
        		}
            }
        });
        
        // getView returns the view made in onCreateView, so the cancel button must live in that
        // same layout.
        btnCancel = getView().findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the whole host activity, not just this fragment.
				getActivity().finish();
			}
		});
    }
               
}
