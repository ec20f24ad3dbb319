/*
 * Static lambda objects and initial values shared by the screens, all set once when the class
 * loads. Twenty-six KeyedLambda slots each pair an integer key with a member of ActionIcons or
 * ButtonComposables, and later fields give fourteen of them named aliases. ValueInitializer fields
 * hold starting values for saved states, and chipClick is a handler that returns Unit without
 * doing anything. The aliases are declared after the static block, and Java runs static
 * initializers in text order, so every alias reads a slot that is already assigned.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lambdas.KeyedLambda;
import lambdas.ValueInitializer;

/**
 * Abstract with no instance members, so it is only used through its static fields.
 */
public abstract class ComposeKeys {
    /**
     * Slots A to Z are assigned only in the static block below. B, C, H, P to S and V to Z get no
     * alias and are reached only by their slot names.
     */
    public static final KeyedLambda slotA;
    public static final KeyedLambda slotB;
    public static final KeyedLambda slotC;
    public static final KeyedLambda slotD;
    public static final KeyedLambda slotE;
    public static final KeyedLambda slotF;
    public static final KeyedLambda slotG;
    public static final KeyedLambda slotH;
    public static final KeyedLambda slotI;
    public static final KeyedLambda slotJ;
    public static final KeyedLambda slotK;
    public static final KeyedLambda slotL;
    public static final KeyedLambda slotM;
    public static final KeyedLambda slotN;
    public static final KeyedLambda slotO;
    public static final KeyedLambda slotP;
    public static final KeyedLambda slotQ;
    public static final KeyedLambda slotR;
    public static final KeyedLambda slotS;
    public static final KeyedLambda slotT;
    public static final KeyedLambda slotU;
    public static final KeyedLambda slotV;
    public static final KeyedLambda slotW;
    public static final KeyedLambda slotX;
    public static final KeyedLambda slotY;
    public static final KeyedLambda slotZ;

    static {
        // Each slot is built from an integer key, one member of ActionIcons or ButtonComposables,
        // and false. All twenty-six keys differ from one another, so a new slot should take a key
        // that none of these use.
        ActionIcons actionIcons = ActionIcons.emptyState;
        slotA = new KeyedLambda(248734586, actionIcons, false);
        ButtonComposables buttonComposables = ButtonComposables.PrimaryButton;
        slotB = new KeyedLambda(1033139858, buttonComposables, false);
        ButtonComposables buttonComposables2 = ButtonComposables.TextButtonSix;
        slotC = new KeyedLambda(-1037144918, buttonComposables2, false);
        ActionIcons actionIcons2 = ActionIcons.refreshIcon;
        slotD = new KeyedLambda(391373250, actionIcons2, false);
        ActionIcons actionIcons3 = ActionIcons.logoutIcon;
        slotE = new KeyedLambda(-460292039, actionIcons3, false);
        ButtonComposables buttonComposables3 = ButtonComposables.CartButton;
        slotF = new KeyedLambda(-2011839186, buttonComposables3, false);
        ButtonComposables buttonComposables4 = ButtonComposables.CartTextButton;
        slotG = new KeyedLambda(69577292, buttonComposables4, false);
        ButtonComposables buttonComposables5 = ButtonComposables.CartIconButton;
        slotH = new KeyedLambda(-1413886594, buttonComposables5, false);
        ActionIcons actionIcons4 = ActionIcons.backIcon;
        slotI = new KeyedLambda(-615980506, actionIcons4, false);
        ActionIcons actionIcons5 = ActionIcons.textBlock;
        slotJ = new KeyedLambda(1136396107, actionIcons5, false);
        ActionIcons actionIcons6 = ActionIcons.searchIcon;
        slotK = new KeyedLambda(1018759338, actionIcons6, false);
        ActionIcons actionIcons7 = ActionIcons.titleText;
        slotL = new KeyedLambda(16335872, actionIcons7, false);
        ActionIcons actionIcons8 = ActionIcons.infoRow;
        slotM = new KeyedLambda(-158465866, actionIcons8, false);
        ActionIcons actionIcons9 = ActionIcons.settingsTitle;
        slotN = new KeyedLambda(-1142759400, actionIcons9, false);
        ActionIcons actionIcons10 = ActionIcons.copyIcon;
        slotO = new KeyedLambda(1622762447, actionIcons10, false);
        ActionIcons actionIcons11 = ActionIcons.shareLabel;
        slotP = new KeyedLambda(-89333681, actionIcons11, false);
        ActionIcons actionIcons12 = ActionIcons.deleteLabel;
        slotQ = new KeyedLambda(2044337726, actionIcons12, false);
        ActionIcons actionIcons13 = ActionIcons.editLabel;
        slotR = new KeyedLambda(750405095, actionIcons13, false);
        ActionIcons actionIcons14 = ActionIcons.moreIcon;
        slotS = new KeyedLambda(1757086342, actionIcons14, false);
        ButtonComposables buttonComposables6 = ButtonComposables.TonalButton;
        slotT = new KeyedLambda(1819707098, buttonComposables6, false);
        ButtonComposables buttonComposables7 = ButtonComposables.SecondaryButton;
        slotU = new KeyedLambda(467830008, buttonComposables7, false);
        ButtonComposables buttonComposables8 = ButtonComposables.TextButtonOne;
        slotV = new KeyedLambda(91493925, buttonComposables8, false);
        ButtonComposables buttonComposables9 = ButtonComposables.TextButtonTwo;
        slotW = new KeyedLambda(-390364092, buttonComposables9, false);
        ButtonComposables buttonComposables10 = ButtonComposables.TextButtonThree;
        slotX = new KeyedLambda(-2037192261, buttonComposables10, false);
        ButtonComposables buttonComposables11 = ButtonComposables.TextButtonFour;
        slotY = new KeyedLambda(127699810, buttonComposables11, false);
        ButtonComposables buttonComposables12 = ButtonComposables.TextButtonFive;
        slotZ = new KeyedLambda(1188808395, buttonComposables12, false);
    }

    // The slots under the names of the places that show them.
    public static final KeyedLambda languageIcon = slotA;
    /**
     * The two header icons are slots D and E, which hold the refresh and logout icons in that
     * order.
     */
    public static final KeyedLambda headerFirstIcon = slotD;
    public static final KeyedLambda headerSecondIcon = slotE;
    /**
     * The outlined and filled labels use the cart button slots F and G. The device variants
     * further down use slots T and U, so changing one pair leaves the other alone.
     */
    public static final KeyedLambda outlinedLabel = slotF;
    public static final KeyedLambda filledLabel = slotG;
    public static final KeyedLambda backIcon = slotI;
    // The search field's placeholder text and its leading search icon.
    public static final KeyedLambda searchLabel = slotJ;
    public static final KeyedLambda searchPlaceholder = slotK;
    /**
     * noResults and noCodes alias slots L and M, the titleText and infoRow members of ActionIcons.
     */
    public static final KeyedLambda noResults = slotL;
    public static final KeyedLambda noCodes = slotM;
    /**
     * The primary and secondary action icons alias slots N and O, built from settingsTitle and
     * copyIcon.
     */
    public static final KeyedLambda primaryActionIcon = slotN;
    public static final KeyedLambda secondaryActionIcon = slotO;
    /**
     * The device labels alias slots T and U, built from the tonal and secondary button members.
     */
    public static final KeyedLambda deviceOutlinedLabel = slotT;
    public static final KeyedLambda deviceFilledLabel = slotU;

    // Initial values of the saved screen states: the device filter, the search query and the
    // dialog, detail and launch flags all start cleared.
    public static final ValueInitializer filterInit = new ValueInitializer(DeviceFilter.All, 0);
    /**
     * The query starts as the empty string and is the only initializer here built with 1 rather
     * than 0.
     */
    public static final ValueInitializer queryInit = new ValueInitializer("", 1);
    /**
     * Each flag has its own initializer object even though all six hold Boolean.FALSE with 0, so
     * no two saved states share an instance.
     */
    public static final ValueInitializer renameDialogInit = new ValueInitializer(Boolean.FALSE, 0);
    public static final ValueInitializer languageDialogInit = new ValueInitializer(Boolean.FALSE, 0);
    public static final ValueInitializer detailVisibleInit = new ValueInitializer(Boolean.FALSE, 0);
    public static final ValueInitializer expandedInit = new ValueInitializer(Boolean.FALSE, 0);
    public static final ValueInitializer launchedInit = new ValueInitializer(Boolean.FALSE, 0);
    public static final ValueInitializer signInLanguageDialogInit = new ValueInitializer(Boolean.FALSE, 0);

    // The device status chip only shows the status; pressing it changes nothing.
    public static final Function0<Unit> chipClick = () -> Unit.INSTANCE;
}
