-- TRUEGUIDE HRMS: the tables and columns that the program's SQL uses.
-- Load into an empty database: psql -d hrms -f src/main/resources/schema.sql

create schema if not exists trueguide;

-- units (institutions); a main unit has unittype 1, cid is its central unit ('NA' or '-1': none)
create table trueguide.pinsttbl (
    instid serial primary key,
    instname text,
    socname text default '',
    status integer default 1,
    expiry date,
    cid text default 'NA',
    unittype integer default 1,
    islvapp text default '0',
    rcptbook text default 'NA',
    studview text default '0',
    grossbasedsaltype text default '0',
    variablesalperiod text default '-1',
    fixedsaldailywage text default 'NA',
    hw2p text default '-1',
    varwo text default '-1',
    weekoff text default 'NA'
);

-- the password that authorises a privilege's protected actions
create table trueguide.tprivauthtbl (
    privilege text primary key,
    authpw text
);

-- users: the login id is mobno; mbid is the machine the user is bound to ('NA': not yet bound)
create table trueguide.tusertbl (
    usrid serial primary key,
    usrname text,
    mobno text,
    password text default '',
    status integer default 1,
    postname1 text default 'NA',
    dashperm integer default 0,
    mbid text default 'NA',
    loginepoch text,
    gender text default 'NA',
    dob text default 'NA',
    caste text default 'NA',
    adhar text default 'NA',
    qualification1 text default 'NA',
    add_qual text default 'NA',
    contactno text
);

-- a user's clerk role at a unit
create table trueguide.tclerktbl (
    clerkrid serial primary key,
    usrid integer,
    instid integer,
    status integer default 1,
    empcat text default 'NA',
    joiningdate text default 'NA',
    newbasicda numeric default 0,
    nostdbasicda integer default 0
);

-- a clerk's privileges at the main unit
create table trueguide.tprivlgtbl (
    clerkid integer,
    privilege text
);

-- the units a clerk's privilege reaches
create table trueguide.tprivinsttbl (
    clerkid integer,
    privilege text,
    instid integer
);

-- staff: a user's employment at a unit
create table trueguide.tteachertbl (
    usrid integer,
    instid integer,
    status integer default 1,
    joiningdate text default 'NA',
    empcat text default 'NA',
    teacherid serial,
    stafftype1 integer default 0,
    slot integer default -1,
    employmenttype integer default -1,
    exitdt text default 'NA',
    postname text default 'NA',
    uanno1 text default 'NA',
    esnno1 text default 'NA',
    joiningdate1 text default 'NA',
    acadmic_exp text default 'NA',
    indus_exp text default 'NA',
    this_exp text default 'NA',
    nconf text default 'NA',
    inconf text default 'NA',
    npaper text default 'NA',
    intpaper text default 'NA',
    active_memeber text default 'NA',
    passion_mem text default 'NA',
    awards text default 'NA',
    grossalary text default 'NA',
    incrementamt text default 'NA',
    grosafterincrement text default 'NA',
    incrementpercent text default 'NA',
    newbasicda numeric default 0,
    nostdbasicda integer default 0
);

-- years of a unit; status 2 marks the latest year
create table trueguide.tbatchtbl (
    batchid serial primary key,
    instid integer,
    year text,
    status integer default 1,
    prev integer,
    next integer default 0
);

-- salary periods of a year, dates as dd-MM-yyyy
create table trueguide.tsalperiodtbl (
    spid serial primary key,
    instid integer,
    batchid integer,
    fromdt text,
    tilldt text,
    ttdays integer default 0,
    alias text default 'NA',
    lock integer default 0
);

-- leave types; the forms allot CL, EL and ML by name and expect CL as the first type
create table trueguide.tleavetypetbl (
    leavetypeid serial primary key,
    leavetype text
);
insert into trueguide.tleavetypetbl(leavetype) values ('CL'), ('EL'), ('ML'), ('LWP'), ('CML'), ('OD'), ('COMPOFF');

-- leaves allotted to staff for a year; totalleaves -1: no limit
create table trueguide.tteacherleavetbl (
    tleaveid serial primary key,
    totalleaves numeric default 0,
    leavetype text,
    usrid integer,
    instid integer,
    leavetypeid integer,
    batchid integer
);

-- leaves taken; status 1 half day, 2 full day; appstat 1 approved
create table trueguide.tleavestattbl (
    usrid integer,
    instid integer,
    batchid integer,
    leavetype text,
    status integer default 2,
    appstat integer default 0
);

-- staff punches (epoch seconds)
create table trueguide.tstafftripstbl (
    stid serial primary key,
    usrid integer,
    instid integer,
    epoch bigint,
    aeaid integer
);

-- holidays of a unit
create table trueguide.tholidays (
    id serial primary key,
    dt date,
    dsc text default '',
    instid integer
);

-- staff attendance by day
create table trueguide.tacdmemployeeattendencetbl (
    usrid integer,
    attdate date,
    instid integer,
    leavetype text default 'NA',
    aeaid serial primary key,
    status integer default 0,
    leave integer default 0,
    pattrn integer default -1,
    flexible integer default -1
);

-- a staff member's salary structure at a unit
create table trueguide.tteacherctctbl (
    usrid integer,
    instid integer,
    status integer default 1,
    ctcid serial primary key,
    ctc numeric,
    dt date
);

-- a unit's work slots: times HH:mm, hrs and grace minutes as the clerk enters them
create table trueguide.tempslottimetbl (
    estid serial primary key,
    instid integer,
    intime text,
    outtime text,
    hrs text,
    graceinmntshalfday text default '-1',
    graceinmntsfullday text default '-1',
    status integer default 1
);

-- a staff member's increments
create table trueguide.tteacherincrementtbl (
    usrid integer,
    fdate text default 'NA',
    tdate text default 'NA',
    payscale text default 'NA',
    incramt text default 'NA',
    incrpercen text default 'NA'
);

-- biometric devices of a central unit (cid), as the device web app registers them
create table devices (
    deviceid serial primary key,
    devicefname text,
    serialnumber text,
    devicesname text,
    cid text
);

-- employees enrolled for the biometric devices
create table employees (
    employeename text,
    employeecode text,
    gender text,
    employeecodeindevice text,
    recordstatus text,
    stringcode text,
    numericcode text,
    companyid text,
    departmentid text,
    categoryid text,
    employementtype text,
    status text,
    instid integer,
    usertype text,
    unique (employeecode, instid)
);

-- commands for a device (by serialnumber): PENDING until the device acknowledges them (SUCCESS)
create table devicecommands (
    title text,
    devicecommand text,
    serialnumber text,
    status text,
    type text,
    creationdate timestamp,
    instid integer,
    usertype text
);

-- salary transactions; slotid: the time slot the salary was calculated through
create table trueguide.tstudfeestranstbl (
    slotid integer,
    sftransid serial primary key,
    instid integer,
    payerid integer,
    transdate date,
    feespaid numeric,
    mode text,
    checkno text,
    checkdate text,
    bankname text,
    ddno text,
    dddate text,
    chalanno text,
    accountno text,
    ifsccode text,
    remark text,
    deduct integer,
    batchid integer,
    enttype integer,
    revsftransid integer,
    head text,
    prchg numeric,
    prcchrg numeric default 0,
    othpayer text,
    nonacademicinstid integer,
    cid text,
    oentry integer,
    prev text,
    clerkid integer,
    payertype text,
    payprofid integer,
    spid integer,
    shtype integer,
    payroll integer,
    ctcid integer
);

-- salary heads: enttype 0 earning, 1 deduction, 4 TDS; std 0: a non-standard head
create table trueguide.psalaryheadstbl (
    head text,
    enttype integer,
    std integer,
    spcl integer default -1,
    formulabased integer default -1
);

-- income/liability lines of a transaction (transid = tstudfeestranstbl.sftransid)
create table trueguide.tinstincmliabilitytbl (
    iltid serial primary key,
    jtransid integer,
    transid integer,
    enttype integer,
    head text,
    headid integer,
    amount numeric,
    instid integer,
    payerid integer,
    batchid integer,
    dt date,
    cehid integer,
    chead text,
    mode text,
    bankname text,
    accountno text,
    othpayer text,
    nonacademicinstid integer,
    cid text,
    oentry integer,
    prev text,
    clerkid integer,
    payertype text,
    payprofid integer,
    spid integer,
    shtype integer,
    payroll integer,
    ctcid integer
);

-- an employee's instalment plan for a head: total amount, from/till dates, instalment; status 1 active
create table trueguide.tsaladddedamounttbl (
    sadaid serial primary key,
    head text,
    amount numeric,
    dt date,
    tilldt date,
    instlmnt numeric,
    usrid integer,
    instid integer,
    batchid integer,
    status integer default 1
);

-- the EL and CL that each staff category gets a year, per central unit
create table trueguide.tempcategorytoelclallotcount (
    category text,
    elcount numeric default 0,
    clcount numeric default 0,
    cid text
);

-- a staff member's application to encash EL in a year; enstatus 0 pending, 1 processed
create table trueguide.tleaveencashmenttbl (
    leid serial primary key,
    instid integer,
    usrid integer,
    batchid integer,
    encashmentleavecount numeric default 0,
    enstatus integer default 0,
    encashmentamount numeric default 0,
    unique (instid, usrid, batchid)
);

-- gross salary slabs: slabcond like GROSS^>^10000^AND^GROSS^<=^50000, basicdaeq like GROSS*0.5
create table trueguide.tgrosssalslabtbl (
    slabid serial primary key,
    instid integer,
    slabcond text,
    basicdaeq text,
    status integer default 1
);

-- standard values (HRA, PF, ESI, PT) of a central unit
create table trueguide.tsalarypartculartbl (
    particular text,
    type text,
    percstat text,
    stdval text,
    cid text
);

-- named pay profiles
create table trueguide.tpayrollprofiletbl (
    payprofid serial primary key,
    instid integer,
    profile text,
    status integer,
    cid text
);

-- a unit's staff tags, with the salary-day mode of each tag in variable salary period mode
create table trueguide.tempinsttagtbl (
    eitid serial primary key,
    instid integer,
    tag text,
    fixedsaldailywage text default 'NA',
    hw2p text default '-1',
    varwo text default '-1',
    weekoff text default 'NA',
    lww text default '-1'
);

-- the heads of a pay profile (payprofid) or, with payprofid -1, of a tag's regular structure (tagidauto)
create table trueguide.tsalprofilestructuretbl (
    payprofid integer,
    instid integer,
    head text,
    enttype text,
    std text,
    spcl text,
    oder integer,
    incrflag text default '-1',
    formula text default 'NA',
    tagidauto integer
);
