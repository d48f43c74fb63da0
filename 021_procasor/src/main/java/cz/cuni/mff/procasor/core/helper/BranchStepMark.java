/*
 * Splits a branch-step mark into a prefix and a numeric pair. parseMark takes a full mark, while
 * parseWildcard takes only the number pair. Each fills the public preMark and wildcard fields and
 * the package-private num1 and num2. Both return false when a number part is missing.
 */
package cz.cuni.mff.procasor.core.helper;

class BranchStepMark{
    public boolean parseMark(String mark){
        // A trailing star gives wildcard 0 and keeps everything before the star as preMark; num1
        // and num2 are left as they were.
        if (mark.charAt(mark.length()-1) == '*'){
            wildcard = 0;
            preMark = mark.substring(0 , mark.length() - 1);
            return true;
        }
        wildcard = 1;
        int i;
        for (i = mark.length() - 1; i >= 0; i--) {
            char c = mark.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
        }
        // The trailing digit run becomes the second number. If the whole mark is digits, it has no
        // separator, so the method returns false.
        String number2 = mark.substring(i + 1, mark.length());
        if (i < 0) {
            return false;
        }
        // This skips the single separator character. For "2a3-5" it gives preMark "2a", num1 3 and
        // num2 5.
        i--;
        int k;
        for (k = i; k >= 0; k--) {
            char c = mark.charAt(k);
            if (c < '0' || c > '9') {
                break;
            }
        }
        String number1 = mark.substring(k + 1, i + 1);
        try {
            num1 = Integer.parseInt(number1);
            num2 = Integer.parseInt(number2);
        }
        catch (NumberFormatException e) {
            // An empty digit run, as in "2a-5", fails here.
            return false;
        }
        preMark = mark.substring(0, k + 1);
        return true;
    }
  
    /**
     * This reads leading digits, skips one separator, then reads more digits. For example, "3-5"
     * gives num1 3, num2 5 and an empty preMark.
     */
    public boolean parseWildcard(String wildcard){
        this.wildcard = 1;
        int i;
        for (i = 0; i < wildcard.length(); i++){
            char c = wildcard.charAt(i);
            if (c < '0' || c > '9'){
                break;
            }
        }
        String number1 = wildcard.substring(0, i);
        i++;
        int k;
        for (k = i; k < wildcard.length(); k++){
            char c = wildcard.charAt(k);
            if (c < '0' || c > '9'){
                break;
            }
        }
        String number2 = wildcard.substring(i, k);        
        try {
            num1 = Integer.parseInt(number1);
            num2 = Integer.parseInt(number2);
        }
        catch (NumberFormatException e) {
            return false;
        }
        preMark = "";
        return true;
    }
    
    private void print(){
    }    

    public BranchStepMark(){
        // preMark stays null until a parse succeeds.
        preMark = null;
        wildcard = 0;
        num1 = 0;
        num2 = 0;
    }
    public String preMark;
    public int wildcard;
    int num1; 
    int num2;
}
