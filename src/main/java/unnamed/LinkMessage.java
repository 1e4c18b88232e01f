package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LinkMessage extends GeneratedMessageLite implements wf5 {
	private static final LinkMessage DEFAULT_INSTANCE;
	private static volatile ve6 PARSER;
	public static final int TITLE_FIELD_NUMBER = 3;
	public static final int TYPE_FIELD_NUMBER = 1;
	public static final int URL_FIELD_NUMBER = 2;
	private String type_ = "";
	private String url_ = "";
	private String title_ = "";

	public static final class Builder extends GeneratedMessageLite.Builder implements wf5 {
		private Builder() {
			super(LinkMessage.getDefaultInstanceInternal());
		}

		public Builder setTitle(String value) {
			copyOnWrite();
			setTitleFromBuilder((LinkMessage) instance, value);
			return this;
		}

		public Builder setType(String value) {
			copyOnWrite();
			setTypeFromBuilder((LinkMessage) instance, value);
			return this;
		}

		public Builder setUrl2(String value) {
			copyOnWrite();
			setUrlFromBuilder((LinkMessage) instance, value);
			return this;
		}
	}

	static {
		LinkMessage defaultInstance = new LinkMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(LinkMessage.class, defaultInstance);
	}

	private LinkMessage() {
	}

	private void setTitle(String value) {
		value.getClass();
		title_ = value;
	}

	private void setType(String value) {
		value.getClass();
		type_ = value;
	}

	private void setUrl(String value) {
		value.getClass();
		url_ = value;
	}

	public static LinkMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
		if (method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
			return new LinkMessage();
		}
		if (method == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
			return new Builder();
		}
		if (method == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"type_", "url_", "title_"});
		}
		if (method == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
			return DEFAULT_INSTANCE;
		}
		if (method == GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
			ve6 parser = PARSER;
			if (parser == null) {
				synchronized (LinkMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		if (method == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
			return Byte.valueOf((byte) 1);
		}
		if (method == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
			return null;
		}
		throw new UnsupportedOperationException();
	}

	public String getTitle() {
		return this.title_;
	}

	public String getType() {
		return this.type_;
	}

	public String getUrl() {
		return this.url_;
	}

	static void setTitleFromBuilder(LinkMessage linkMessage, String str) {
		linkMessage.setTitle(str);
	}

	static void setTypeFromBuilder(LinkMessage linkMessage, String str) {
		linkMessage.setType(str);
	}

	static void setUrlFromBuilder(LinkMessage linkMessage, String str) {
		linkMessage.setUrl(str);
	}

	static LinkMessage getDefaultInstanceInternal() {
		return DEFAULT_INSTANCE;
	}
}
