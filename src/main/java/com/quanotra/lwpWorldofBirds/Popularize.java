/*
 * Holds one parsed entry's title, id and extra text; each field starts as an empty string, and a
 * setter replaces it.
 */
package com.quanotra.lwpWorldofBirds;

public class Popularize {
	
	private String _apptitle = "";
	private String _appid = "";
	private String _appmore = "";
	
	public String getAppTitle()
	{
		return this._apptitle;
	}
	
	public String getAppID()
	{
		return this._appid;
	}
	
	public String getAppMore()
	{
		return this._appmore;
	}
	
	public void setAppTitle(String title)
	{
		this._apptitle=title;
	}
	
	public void setAppID(String id)
	{
		this._appid = id;
	}
	
	public void setAppMore(String more)
	{
		this._appmore=more;
	}
	
	
}
