/*
 * Holds an immutable set of configuration strings, assembled through the nested Builder and
 * exposed in two forms: a hand-built JSON string and an org.json JSONObject. Builder setters only
 * store values. build logs an error through Timber when any of ten required fields is null, but
 * still returns a config. Both forms write the same twelve keys. In the string form a null field
 * appears as quoted text, while the JSONObject form drops keys whose value is null.
 */
package com.welnefen.bbtvplayer.neilsen;

import org.json.JSONObject;

import timber.log.Timber;

public final class NSMConfig {


	private final static String TAG = "NSMConfig";


	/**
	 * Values a caller can pass to Builder.sfcode.
	 */
	static public final String 	SF_CODE_AGF = "uat";
	static public final String 	SF_CODE_DCR = "dcr";


	private final String              	appName;
	private final String              	appId;
	private final String              	appVerBuilt;
	private final String              	videoCensusId;

	private final String 				appClientId;
	private final String 				appProd;
	private final String 				appCategory;
	private final String 				appPD;
	private final String 				appTfId;
	private final String 				appSId;
	private final String				sfcode;
	private final String				debug;
	private final String				sdkCfgUrl;


	/**
	 * Copies each builder field exactly once. Later setter calls on the same builder do not change
	 * a config that has already been built.
	 */
	private NSMConfig(final Builder builder) {
		appName = builder.appName;
		appId = builder.appId;
		appVerBuilt = builder.appVerBuilt;
		videoCensusId = builder.videoCensusId;
		appClientId = builder.appClientId;
		appProd = builder.appProd;
		appCategory = builder.appCategory;
		appPD = builder.appPD;
		appTfId = builder.appTfId;
		appSId = builder.appSId;
		sfcode = builder.sfcode;
		debug = builder.debug;
		sdkCfgUrl = builder.sdkCfgUrl;
	}


	public String getConfigString(){
		// Fields are joined in as plain text, so a null field becomes the word null inside quotes:
		// an unset appName gives "appname" : "null".
		String nsmCfgString = "{"
				+"\""+"appname"				+"\" : \""+ appName	            +"\","
				+"\""+"clientid"			+"\" : \""+ appClientId          +"\","
				+"\""+"vcid"				+"\" : \""+ videoCensusId        +"\","
				+"\""+"appversion"			+"\" : \""+ appVerBuilt	        +"\","
				+"\""+"prod"				+"\" : \""+ appProd	            +"\","
				+"\""+"nol_devdebug"		+"\" : \""+ debug	            +"\","
				+"\""+"sfcode"				+"\" : \""+ sfcode	            +"\","
				+"\""+"appid"				+"\" : \""+ appId	            +"\","
				+"\""+"category"			+"\" : \""+ appCategory	        +"\","
				+"\""+"pd"					+"\" : \""+ appPD	            +"\","
				+"\""+"tfid"				+"\" : \""+ appTfId	            +"\","
				+"\""+"sid"					+"\" : \""+ appSId	            +"\""
				+"}";

		return nsmCfgString;
	}


	public JSONObject getConfigJSONObject(){
		JSONObject cfgObj = null;
		try {
			// Each put returns the same object, so the chain builds one JSONObject. A null value
			// makes put remove that key rather than store it, so unset fields are absent here even
			// though getConfigString writes them.
			cfgObj = new JSONObject().put("appid"			,appId)
									.put("appname"			,appName)
									.put("appversion"		,appVerBuilt)
									.put("sfcode"			,sfcode)
									.put("clientid"			,appClientId)
									.put("prod"				,appProd)
									.put("category"			,appCategory)
									.put("tfid"				,appTfId)
									.put("vcid"				,videoCensusId)
									.put("sid"				,appSId)
									.put("pd"				,appPD)
									.put("nol_devdebug"		,debug);
			// toString(2) indents the logged copy by two spaces per level, and this is logged at
			// info level on every call.
			Timber.tag(TAG).i("New config JSONObject : "+ cfgObj.toString(2));

		} catch (Exception e) {
			// Any failure is logged at info level and returned to the caller as null, so callers
			// must null-check the result.
			Timber.tag(TAG).i("Exception during creation of JSONObject: "+ e);
			return null;
		}

		return cfgObj;
	}

	public static final class Builder {

		private String appName;
		private String appId;
		private String appVerBuilt;
		private String videoCensusId;

		private String appClientId;
		private String appProd;
		private String appCategory;
		private String appPD;
		private String appTfId;
		private String appSId;
		private String sfcode;
		private String debug;
		private String sdkCfgUrl;


		public Builder() {
		}

		public Builder appName(String appName) {
			this.appName = appName;
			return this;
		}

		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}

		public Builder appVerBuilt(String appVerBuilt) {
			this.appVerBuilt = appVerBuilt;
			return this;
		}

		public Builder videoCensusId(String videoCensusId) {
			this.videoCensusId = videoCensusId;
			return this;
		}

		public Builder appClientId(String appClientId) {
			this.appClientId = appClientId;
			return this;
		}

		public Builder appProd(String appProd) {
			this.appProd = appProd;
			return this;
		}

		public Builder appCategory(String appCategory) 	{
			this.appCategory = appCategory;
			return this;
		}

		public Builder appPD(String appPD) 	{
			this.appPD = appPD;
			return this;
		}

		public Builder appTfId(String appTfId) 	{
			this.appTfId = appTfId;
			return this;
		}

		public Builder appSId(String appSId) 	{
			this.appSId = appSId;
			return this;
		}


		public Builder sfcode(String sfcode) 	{
			this.sfcode = sfcode;
			return this;
		}

		public Builder debug(String debug) 	{
			// String.valueOf turns a null argument into the text "null", so after this call debug
			// is never null, unlike most other fields.
			this.debug = String.valueOf(debug);
			return this;
		}
		
		public Builder sdkCfgUrl(String url) 	{
			// Same conversion as debug: a null url is stored as the text "null".
			sdkCfgUrl = String.valueOf(url);
			return this;
		}

		public NSMConfig build() {

			// Missing fields are only logged; the config is built regardless.
			checkParameters();

			return new NSMConfig( this );
		}

		protected boolean checkParameters() {

			// Logs one error and returns false if any of these ten fields is null. sfcode, debug
			// and sdkCfgUrl are not checked.
			if (this.appName == null || this.appId  == null || this.appVerBuilt == null || this.videoCensusId == null ||
					this.appClientId == null || this.appProd == null ||  this.appCategory == null ||  this.appPD == null ||  this.appTfId == null ||  this.appSId == null 
					) {
				Timber.tag(TAG).e("There is uninitialized PluginConfig field!");
				return false;
			}
			return true;
		}
	}
}
