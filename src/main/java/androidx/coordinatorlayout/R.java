package androidx.coordinatorlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130903359;
        public static final int keylines = 2130903645;
        public static final int layout_anchor = 2130903658;
        public static final int layout_anchorGravity = 2130903659;
        public static final int layout_behavior = 2130903660;
        public static final int layout_dodgeInsetEdges = 2130903705;
        public static final int layout_insetEdge = 2130903714;
        public static final int layout_keyline = 2130903715;
        public static final int statusBarBackground = 2130904069;
        private attr() {}
    }

    public static final class id {
        public static final int bottom = 2131296359;
        public static final int end = 2131296432;
        public static final int left = 2131296497;
        public static final int none = 2131296576;
        public static final int right = 2131296627;
        public static final int start = 2131296689;
        public static final int top = 2131296735;
        private id() {}
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 2131887247;
        private style() {}
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = new int[] {
            2130903645, 2130904069
        };
        public static final int[] CoordinatorLayout_Layout = new int[] {
            16842931, 2130903658, 2130903659, 2130903660, 2130903705, 2130903714, 2130903715
        };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        private styleable() {}
    }
}
