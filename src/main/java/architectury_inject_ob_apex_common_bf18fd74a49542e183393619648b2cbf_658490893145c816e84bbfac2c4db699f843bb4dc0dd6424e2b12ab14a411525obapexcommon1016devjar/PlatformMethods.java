/*
 * Reports the current platform target, which is always the fixed string "fabric".
 */
package architectury_inject_ob_apex_common_bf18fd74a49542e183393619648b2cbf_658490893145c816e84bbfac2c4db699f843bb4dc0dd6424e2b12ab14a411525obapexcommon1016devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
